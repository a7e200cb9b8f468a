package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 * Built with views it is the whitelist screen's view binding (the app's own role).
 */
public final class WhitelistBinding {
    public final TaskPipeline pipeline;
    public final ProbeType type;
    public Object root, chipGroup, adLayout, listContainer, recyclerView, toolbar;

    public WhitelistBinding(TaskPipeline pipeline, ProbeType type, Object key, Object input, List inputs, CollectingTask task) {
        this.pipeline = pipeline;
        this.type = type;
    }

    public WhitelistBinding(LinearLayout root, ChipGroup chipGroup, FrameLayout adLayout, FrameLayout listContainer,
                            RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.pipeline = null;
        this.type = null;
        this.root = root;
        this.chipGroup = chipGroup;
        this.adLayout = adLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** No ad service answers, so the signals never arrive. */
    public SignalFuture start() {
        return new SignalFuture();
    }
}
