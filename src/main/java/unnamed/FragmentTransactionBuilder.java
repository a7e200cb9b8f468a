package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * FragmentTransaction under the names the screens use: the animations are fields, set before
 * replaceWith.
 */
public final class FragmentTransactionBuilder {
    public final FragmentTransaction transaction;
    public int enterAnim, exitAnim, popEnterAnim, popExitAnim;

    public FragmentTransactionBuilder(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public void replaceWith(int containerId, Fragment fragment) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        transaction.replace(containerId, fragment);
    }

    public void allowReordering() {
        transaction.setReorderingAllowed(true);
    }

    /** With allowStateLoss false this is a plain commit. */
    public void commit(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
