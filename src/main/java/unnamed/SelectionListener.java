/*
 * Handles item selection according to kind. For kind 0 the target is treated as a popup, and a
 * real selection unhides the highlight in its list view. For any other kind the target is treated
 * as a SearchView, and the selected position is passed to its o method.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener
{
    public final int kind;
    public final Object target;

    @Override
    public final void onItemSelected(final AdapterView adapterView, final View view, final int n, final long n2) {
        // The target is cast by kind, so whoever constructs this listener must pair each kind with
        // the matching object.
        switch (this.kind) {
            default: {
                ((SearchView)this.target).o(n);
                return;
            }
            case 0: {
                // -1 is AdapterView.INVALID_POSITION, so only an actual selection clears the
                // hidden-selection state.
                if (n != -1) {
                    final SelectionListView listView = ((ListPopup)this.target).listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                return;
            }
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView adapterView) {
    }
    
    private final void handleNoop1(final AdapterView adapterView) {
    }
    
    private final void handleNoop2(final AdapterView adapterView) {
    }
    
    public SelectionListener(final int kind, final Object o) {
        this.kind = kind;
        this.target = o;
    }
}
