/*
 * Listens to a dropdown list's scrolling and, when a touch scroll begins, runs the owning popup's
 * resize task at once instead of waiting for its queued run.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
   public final DropdownPopup popup;

   public DropdownScrollListener(DropdownPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      DropdownPopup owner = this.popup;
      PopupResizeTask resizeTask = owner.resizeTask;
      PopupWindow window = owner.popupWindow;
      // State 1 is SCROLL_STATE_TOUCH_SCROLL and mode 2 is INPUT_METHOD_NOT_NEEDED; a popup with
      // no content view is skipped.
      if(scrollState == 1 && window.getInputMethodMode() != 2 && window.getContentView() != null) {
         owner.handler.removeCallbacks(resizeTask);
         resizeTask.run();
      }

   }
}
