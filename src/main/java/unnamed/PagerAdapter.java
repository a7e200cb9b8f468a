package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import quavotro.antispy.R;

/**
 * The endless benefits pager of a paywall: the trial page and the benefits page (the intro
 * version when the paywall is shown at first start) take turns.
 */
public final class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.Page> {
    public final Activity activity;
    public final boolean intro;

    public static final class Page extends RecyclerView.ViewHolder {
        public Page(View view) {
            super(view);
        }
    }

    public PagerAdapter(Activity activity, boolean intro) {
        this.activity = activity;
        this.intro = intro;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.fragment_purchase_trial
                : intro ? R.layout.fragment_purchase_benefits_intro : R.layout.fragment_purchase_benefits;
        return new Page(activity.getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Page holder, int position) {
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
