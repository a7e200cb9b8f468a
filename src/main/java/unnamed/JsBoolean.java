/*
 * Wraps a Java boolean as a script value with JavaScript-style conversions: true maps to 1.0 and
 * false to 0.0, text is "true" or "false", and toString is the only callable method. equals and
 * hashCode follow the wrapped value, so two instances holding true are equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsBoolean implements JsValue {
    public final boolean value;

    public JsBoolean(Boolean bool) {
        // A null Boolean becomes false, so new JsBoolean(null) equals new JsBoolean(false).
        this.value = bool == null ? false : bool.booleanValue();
    }

    @Override // unnamed.JsValue
    public final JsValue copy() {
        // The field is final, so a copy is a separate instance that equals the original.
        return new JsBoolean(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsBoolean) || this.value != ((JsBoolean) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override // unnamed.JsValue
    public final Double toNumber() {
        if (this.value != true) {
            return Double.valueOf(0.0d);
        }
        return Double.valueOf(1.0d);
    }

    @Override // unnamed.JsValue
    public final Boolean toBoolean() {
        return this.value;
    }

    @Override // unnamed.JsValue
    public final String toPrimitiveString() {
        return Boolean.toString(this.value);
    }

    @Override // unnamed.JsValue
    public final Iterator iterator() {
        // Booleans have no elements. This returns null rather than an empty iterator, so callers
        // must handle null.
        return null;
    }

    @Override // unnamed.JsValue
    public final JsValue invokeMethod(String name, JsContext jsContext, ArrayList args) {
        if ("toString".equals(name)) {
            return new JsString(Boolean.toString(this.value));
        }
        // Any other name fails; for example, calling "length" on true throws with the message
        // "true.length is not a function."
        throw new IllegalArgumentException(Boolean.toString(this.value) + "." + name + " is not a function.");
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value);
    }
}
