/*
 * Acts as a one-element context: it reports its fixed key and folds by applying the operation once
 * to itself. Adding, combining and removing keys are all passed to ObjectsHelper.
 */
package unnamed;

public abstract class BaseContextElement implements ContextElement {
	public final CoroutineKey key;

	public BaseContextElement(CoroutineKey key) {
		this.key = key;
	}

	@Override
	public final CoroutineKey getKey() {
		return this.key;
	}

	@Override
	public CoroutineContext plus(CoroutineKey coroutineContext) {
		return ObjectsHelper.plus(this, coroutineContext);
	}

	@Override
	public final Object fold(Object initial, Operation operation) {
		// A single element is folded exactly once, starting from the given initial value.
		return operation.apply(initial, this);
	}

	@Override
	public final CoroutineContext combine(CoroutineContext coroutineContext) {
		return ObjectsHelper.combine(this, coroutineContext);
	}

	@Override
	public ContextElement minusKey(CoroutineKey key) {
		return ObjectsHelper.minusKey(this, key);
	}
}
