/*
 * Script value for undefined: falsy, NaN as a number, type name "undefined", equal to any
 * UndefinedValue, and throwing IllegalStateException naming the key on any call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
	@Override
	public final JsValue getPrototype() {
		return JsValue.DEFAULT_PROTOTYPE;
	}

	@Override
	public final Boolean toBoolean() {
		return Boolean.FALSE;
	}

	@Override
	public final Iterator iterator() {
		return null;
	}

	@Override
	public final JsValue call(final String key, final JsContext jsContext, final ArrayList args) {
		throw new IllegalStateException("Undefined has no function ".concat(key));
	}

	@Override
	public final boolean equals(final Object object) {
		return object == this || object instanceof UndefinedValue;
	}

	@Override
	public final String getTypeName() {
		return "undefined";
	}

	@Override
	public final Double toNumber() {
		return Double.NaN;
	}
}
