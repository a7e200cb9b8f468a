/*
 * Keeps a SearchView's suggestion drop-down aligned whenever layout changes. For any kind other
 * than 0, it sets the drop-down's horizontal offset and width from four inputs: the width of the
 * view in P, the left padding of the view in J, the drop-down background's padding, and icon room
 * when i0 is set.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import quavotro.antispy.R;

public final class SearchDropDownLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public SearchDropDownLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                SearchView searchView = (SearchView) this.target;
                AutoCompleteTextView dropDown = searchView.H;
                int searchWidth = searchView.P.getWidth();
                // Widths of 0 or 1 are skipped, which includes a view that has not been laid out
                // yet.
                if (searchWidth > 1) {
                    Resources res = searchView.getContext().getResources();
                    int dropDownListPaddingLeft = searchView.J.getPaddingLeft();
                    Rect dropDownBackgroundPadding = new Rect();
                    boolean layoutSupported = LayoutDirectionUtils.supported;
                    boolean isLayoutRtl = searchView.getLayoutDirection() == 1;
                    int extraPadding = 0;
                    // When i0 is set, extraPadding becomes the icon width plus the text padding;
                    // otherwise it stays 0.
                    if (searchView.i0) {
                        int iconSizeLeft = res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                        int iconPadding = res.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                        extraPadding = iconSizeLeft + iconPadding;
                    }
                    dropDown.getDropDownBackground().getPadding(dropDownBackgroundPadding);
                    // In RTL the offset only cancels the background's left padding. In LTR it is
                    // the list padding minus that padding and the icon room. Example LTR: list
                    // padding 16, background left 8, extra 0 gives 8.
                    int offset = isLayoutRtl ? -dropDownBackgroundPadding.left : dropDownListPaddingLeft - (dropDownBackgroundPadding.left + extraPadding);
                    dropDown.setDropDownHorizontalOffset(offset);
                    // The width adds both background paddings and the icon room to the view width,
                    // then subtracts the list padding. Example: 8 + 0 + 300 + 8 − 16 = 300.
                    dropDown.setDropDownWidth(dropDownBackgroundPadding.left + extraPadding + searchWidth + dropDownBackgroundPadding.right - dropDownListPaddingLeft);
                }
                return;
        }
    }
}
