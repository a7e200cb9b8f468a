/*
 * Forwards page-scroll events in one of two modes chosen by the constructor. In mode 0 the target
 * is a list of PageCallback objects, and each event is passed to every one of them in list order.
 * In mode 1 the target is a PagerController, which is disabled when the scroll state changes or a
 * page is selected; scroll offsets are ignored. The mode field tells each dispatch method how to
 * cast target, so the two must stay paired.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackDispatcher2 extends PageCallback
{
    /**
     * Either an ArrayList of PageCallback (mode 0) or a PagerController (mode 1); it is never
     * swapped after construction.
     */
    public final Object target;
    public final int mode;
    
    public CallbackDispatcher2() {
        this.mode = 0;
        this.target = new ArrayList(3);
    }
    
    public CallbackDispatcher2(final PagerController target) {
        this.mode = 1;
        this.target = target;
    }
    
    @Override
    public final void dispatchScrollStateChanged(final int n) {
        switch (this.mode) {
        case 0: {
            try {
                final ArrayList list = (ArrayList)this.target;
                // The size is read once before the loop. A ConcurrentModificationException thrown
                // out of a callback is logged and stops delivery to the rest of the list.
                for (int i = 0, size = list.size(); i < size; ++i) {
                    ((PageCallback)list.get(i)).dispatchScrollStateChanged(n);
                }
            }
            catch (ConcurrentModificationException ex) {
                Logger.error("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
            }
            return;
        }
        default: {
            ((PagerController)this.target).setEnabled(false);
        }
        }
    }
    
    @Override
    public void dispatchScrolled(final int n, final float n2, final int n3) {
        switch (this.mode) {
        case 0: {
            try {
                final ArrayList list = (ArrayList)this.target;
                for (int i = 0, size = list.size(); i < size; ++i) {
                    ((PageCallback)list.get(i)).dispatchScrolled(n, n2, n3);
                }
            }
            catch (ConcurrentModificationException ex) {
                Logger.error("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
            }
            return;
        }
        // Mode 1 has no reaction to scroll offsets.
        default: {
            return;
        }
        }
    }
    
    @Override
    public final void dispatchPageSelected(final int n) {
        switch (this.mode) {
        case 0: {
            try {
                final ArrayList list = (ArrayList)this.target;
                for (int i = 0, size = list.size(); i < size; ++i) {
                    ((PageCallback)list.get(i)).dispatchPageSelected(n);
                }
            }
            catch (ConcurrentModificationException ex) {
                Logger.error("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
            }
            return;
        }
        default: {
            ((PagerController)this.target).setEnabled(false);
        }
        }
    }
}
