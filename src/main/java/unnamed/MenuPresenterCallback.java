package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/** AppCompat's MenuPresenter.Callback under the name the code uses. */
public interface MenuPresenterCallback extends MenuPresenter.Callback {
}
