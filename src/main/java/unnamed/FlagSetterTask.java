/*
 * Sets the shared AtomicBoolean to true when run; both switch branches do this, so index does not
 * change the effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterTask implements Runnable {

    public final int index;
    public final AtomicBoolean flag;

    public FlagSetterTask(AtomicBoolean flag, int index) {
        this.index = index;
        this.flag = flag;
    }


    @Override
    public final void run() {
        switch(this.index) {
            case 0:
                this.flag.set(true);
                break;
            default:
                this.flag.set(true);
        }

    }
}
