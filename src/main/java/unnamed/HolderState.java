package unnamed;

import android.view.View;

import java.util.List;

/**
 * A list row's bookkeeping as RecyclerView keeps it: its view, position, flags (2 update, 8
 * removed, 128 ignored, 1024 full rebind) and pending payloads.
 */
public class HolderState {
    public final View itemView;
    public int position;
    public int flags;
    public List payloads;
    public List unmodifiedPayloads;

    public HolderState(View itemView) {
        this.itemView = itemView;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public void addFlags(int added) {
        flags |= added;
    }

    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
