/*
 * Models a script object as a HashMap from property name to value, with lookup, assignment, key
 * iteration, a one-level copy, and equality by map contents. Absent properties read as
 * JsValue.UNDEFINED, and storing null deletes the key, so has then reports false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class JsObject implements JsValue, ReferenceValue {

    public final HashMap<String, JsValue> map = new HashMap<>();

    @Override
    public final String toString() {
        final var values = new StringBuilder();
        values.append("{");
        // On an empty map, lastIndexOf would return -1 and deleteCharAt would throw, so this guard
        // lets an empty object print as {}.
        if (!map.isEmpty()) {
            // Entries follow HashMap iteration order; a single entry a→1 becomes "a: 1," and
            // prints as {a: 1} once the trailing comma is removed.
            for (final var key : map.keySet()) {
                values.append(String.format("%s: %s,", key, map.get(key)));
            }
            // remove the last delimiter
            values.deleteCharAt(values.lastIndexOf(","));
        }
        values.append("}");
        return values.toString();
    }

    @Override
    public final JsValue get(final String name) {
        return map.getOrDefault(name, JsValue.UNDEFINED);
    }

    @Override
    public final void set(final String name, final JsValue value) {
        if (value == null) {
            map.remove(name);
        } else {
            map.put(name, value);
        }
    }

    @Override
    public final boolean has(final String name) {
        return map.containsKey(name);
    }

    @Override
    public final Iterator<JsValue> keyIterator() {
        return new StringKeyIterator(map.keySet().iterator());
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean asBoolean() {
        // Every object is truthy, even one with no properties.
        return Boolean.TRUE;
    }

    @Override
    public final String toStringValue() {
        return "[object Object]";
    }

    @Override
    public final JsValue copy() {
        // JsObject is itself a ReferenceValue, so nested objects are shared with the copy rather
        // than cloned; only non-reference values are duplicated.
        final var res = new JsObject();
        for (final var entry : map.entrySet()) {
            // shared values are kept by reference, the rest is copied
            if (entry.getValue() instanceof ReferenceValue) {
                res.map.put(entry.getKey(), entry.getValue());
            } else {
                res.map.put(entry.getKey(), entry.getValue().copy());
            }
        }
        return res;
    }

    @Override
    public JsValue invoke(final String methodName, final JsContext context, final ArrayList<JsValue> arguments) {
        // Only toString is answered here; every other method name goes to
        // BitMixer.callObjectMethod along with this object.
        if ("toString".equals(methodName)) {
            return new JsString(toString());
        } else {
            return BitMixer.callObjectMethod(this, new JsString(methodName), context, arguments);
        }
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsObject)) {
            return false;
        }
        final var o = (JsObject) other;
        return map.equals(o.map);
    }
}
