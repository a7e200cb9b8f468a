/*
 * Intro screen that checks two required child views, sets the CoordinatorLayout root as content
 * with an insets listener, and then places a TransitionListener fragment in the intro container.
 * If either view is missing, it reports the first missing id instead.
 */
package quavotro.antispy.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import quavotro.antispy.R;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.FragmentTransactionBuilder;
import unnamed.TransitionListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;
import unnamed.WindowInsetsListener;

public class IntroActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // The id of the first missing child view is reported
        int id = R.id.img_intro_bk;
        if (ViewBinder.findChildView(view, R.id.img_intro_bk) != null) {
            id = R.id.ly_intro_container;
            if (ViewBinder.findChildView(view, R.id.ly_intro_container) != null) {
                // The inflated root must be a CoordinatorLayout for this cast.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                setContentView(coordinatorLayout);
                WindowInsetsListener insetsListener = new WindowInsetsListener(9);
                WeakHashMap viewTags = ViewTagStore.tags;
                WindowInsetsHelper.setInsetsListener(coordinatorLayout, insetsListener);
                FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(getFragmentManagerCompat());
                // The fragment fades in and the outgoing one fades out; both pop animations are 0,
                // so popping the back stack does not animate.
                fragmentTransactionBuilder.enterAnim = android.R.anim.fade_in;
                fragmentTransactionBuilder.exitAnim = android.R.anim.fade_out;
                fragmentTransactionBuilder.popEnterAnim = 0;
                fragmentTransactionBuilder.popExitAnim = 0;
                // Replaces whatever is in the intro container; this relies on the container view
                // checked above.
                fragmentTransactionBuilder.replaceWith(R.id.ly_intro_container, new TransitionListener());
                fragmentTransactionBuilder.allowReordering();
                fragmentTransactionBuilder.commit(false);
                return;
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
