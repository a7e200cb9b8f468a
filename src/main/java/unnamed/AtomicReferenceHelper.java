/*
 * Performs the atomic updates that a future's state relies on, using reflection-based field
 * updaters. It compare-and-sets a future's value, waiter list and listener list, and it detaches
 * either list by swapping in a REMOVED sentinel. It also writes a waiter node's thread and next
 * links with ordered lazy stores. The five updaters are built once in the static initializer and
 * shared by every call. Each method therefore holds no state and only delegates to its updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends AtomicHelperBase
{
    public static final AtomicReferenceFieldUpdater listenerUpdater;
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicReferenceFieldUpdater threadUpdater;
    public static final AtomicReferenceFieldUpdater valueUpdater;
    public static final AtomicReferenceFieldUpdater waitersUpdater;

    static {
        threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "");
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "");
        waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, WaiterNode.class, "");
        listenerUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, ListenerNode.class, "");
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "");
    }

    @Override
    public final boolean casListeners(final PendingFuture future, final ListenerNode expect, final ListenerNode update) {
        return FieldUpdaters.compareAndSet(AtomicReferenceHelper.listenerUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(final FutureBase future, final Object expect, final Object update) {
        return FieldUpdaters.compareAndSet(AtomicReferenceHelper.valueUpdater, future, expect, update);
    }

    @Override
    public final boolean casWaiters(final FutureBase future, final WaiterNode expect, final WaiterNode update) {
        return FieldUpdaters.compareAndSet(AtomicReferenceHelper.waitersUpdater, future, expect, update);
    }

    @Override
    public final ListenerNode exchangeListener(final PendingFuture future) {
        // The old head comes back to the caller, and REMOVED stays behind, so a later casListeners
        // that expects any other head fails.
        return (ListenerNode)AtomicReferenceHelper.listenerUpdater.getAndSet(future, ListenerNode.REMOVED);
    }

    @Override
    public final WaiterNode exchangeWaiters(final PendingFuture future) {
        // Like exchangeListener, this detaches the whole waiter list in one step and leaves
        // REMOVED in its place.
        return (WaiterNode)AtomicReferenceHelper.waitersUpdater.getAndSet(future, WaiterNode.REMOVED);
    }

    @Override
    public final void setNext(final WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store with no full fence, so other threads may see it later than
        // they would see a volatile write.
        AtomicReferenceHelper.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(final WaiterNode waiter, final Thread thread) {
        AtomicReferenceHelper.threadUpdater.lazySet(waiter, thread);
    }
}
