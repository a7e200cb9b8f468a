/*
 * Decorates another ViewListener by adding shift to each onPreDraw offset before forwarding it;
 * for example, shift 8 turns offset 12 into 20.
 */
package unnamed;

/**
 * A ViewListener shifted by a fixed offset.
 */
public final class ShiftedListener implements ViewListener {
    public final int shift;
    public final ViewListener listener;

    public ShiftedListener(int shift, ViewListener listener) {
        this.shift = shift;
        this.listener = listener;
    }

    @Override
    public void onPreDraw(int offset) {
        listener.onPreDraw(offset + shift);
    }
}
