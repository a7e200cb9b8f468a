/*
 * Shows the recorded events for one app, whose package and event name arrive as intent extras, in
 * a RecyclerView with swipe-to-refresh and a multi-select options bar. onCreate binds every
 * required view, sets the toolbar title to the app's label, shows a loading indicator and queues
 * an EventsDbTask on DBManager's executor. Each resume after the first queues another load. The
 * SelectionCallbacks methods keep the selected-count text current and fade the options bar in or
 * out, and selectionMode records whether the bar is showing. updateEmptyState adds or removes the
 * empty-state message based on the adapter's event count.
 */
package quavotro.antispy.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

import j$.util.Objects;

import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.AppEventsAdapter;
import unnamed.AppListLoader;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.OptionsBarListener;
import unnamed.RefreshHandler;
import unnamed.ErrorReporter;
import unnamed.EventClickListener;
import unnamed.EventsDbTask;
import unnamed.EmptyStateView;
import unnamed.FirewallAppLogsBinding;
import unnamed.InsetsListener;
import unnamed.SelectionCallbacks;
import unnamed.MessageDialog;
import unnamed.AdManager;
import unnamed.ServiceDispatcher;
import unnamed.TaskRunnable;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;

public class AppEventsActivity extends BaseActivity implements SelectionCallbacks, EventClickListener {
   public static final int DEFAULT_FLAG;
   /**
    * True while the options bar is shown. onSelectionStarted and hideCountBar check it so each
    * fade animation runs only on a real change of state.
    */
   public boolean selectionMode = false;
   public FirewallAppLogsBinding binding;
   public AppEventsAdapter presenter;
   public EmptyStateView emptyState;
   public AppListLoader loader;
   public final AdManager lock = new AdManager(22);
   /**
    * The single-space default remains when the intent has no extras. Otherwise it is overwritten
    * from extra_packageName, which becomes null if that key is absent.
    */
   public String packageName = " ";
   public String eventName;
   public DBManager database;
   /**
    * Stays a single space when the label lookup fails, so the toolbar title is then only padding.
    */
   public String appLabel = " ";
   /**
    * Lets onResume skip a reload on the first resume, because onCreate has already queued the
    * initial load.
    */
   public boolean firstResume = true;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * Fades the options bar out over 200 ms and turns selection mode off. When selectionMode is
    * already false it does nothing, so repeated calls leave the views untouched.
    */
   public final void hideCountBar() {
      if (this.selectionMode) {
         AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
         alpha.setDuration(200L);
         this.binding.optionsBar.setAnimation(alpha);
         this.binding.optionsBar.setVisibility(View.INVISIBLE);
         this.binding.countText.setVisibility(View.VISIBLE);
         this.selectionMode = false;
      }
   }

   @Override
   public final void onSelectionChanged() {
      // The count comes from the adapter, giving text such as "3 " followed by the event_selected
      // string.
      this.binding.countText.setText(this.presenter.countSelected() + " " + getString(R.string.event_selected));
   }

   @Override
   public final void onSelectionCleared() {
      // Clearing the selection leaves selection mode through the same path that hides the bar.
      this.hideCountBar();
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // Inflated without a parent. The root is cast to LinearLayout when the binding is built.
      View view = this.getLayoutInflater().inflate(R.layout.activity_app_events, null, false);
      // Each lookup records its id so a missing view can be reported by name
      int id = R.id.btn_toolbar_app_events_options_checkall;
      FrameLayout checkAllButton = (FrameLayout) ViewBinder.findChildViewById(view,
            R.id.btn_toolbar_app_events_options_checkall);
      if (checkAllButton != null) {
         id = R.id.btn_toolbar_app_events_options_close;
         FrameLayout closeButton = (FrameLayout) ViewBinder.findChildViewById(view,
               R.id.btn_toolbar_app_events_options_close);
         if (closeButton != null) {
            id = R.id.btn_toolbar_app_events_options_delete;
            FrameLayout deleteButton = (FrameLayout) ViewBinder.findChildViewById(view,
                  R.id.btn_toolbar_app_events_options_delete);
            if (deleteButton != null) {
               id = R.id.ly_ad_firewall_app_events;
               FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_firewall_app_events);
               if (adLayout != null) {
                  id = R.id.ly_app_events_container;
                  FrameLayout container = (FrameLayout) ViewBinder.findChildViewById(view,
                        R.id.ly_app_events_container);
                  if (container != null) {
                     id = R.id.ly_toolbar_app_events_options;
                     LinearLayout optionsBar = (LinearLayout) ViewBinder.findChildViewById(view,
                           R.id.ly_toolbar_app_events_options);
                     if (optionsBar != null) {
                        id = R.id.recycelerView_app_events;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view,
                              R.id.recycelerView_app_events);
                        if (recyclerView != null) {
                           id = R.id.swipe_layout_app_events;
                           SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(view,
                                 R.id.swipe_layout_app_events);
                           if (swipeLayout != null) {
                              id = R.id.toolbar_app_events;
                              MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view,
                                    R.id.toolbar_app_events);
                              if (toolbar != null) {
                                 id = R.id.tv_toolbar_app_events_options_count;
                                 TextView countText = (TextView) ViewBinder.findChildViewById(view,
                                       R.id.tv_toolbar_app_events_options_count);
                                 if (countText != null) {
                                    LinearLayout root;
                                    // Built only after every lookup above returned non-null. Any
                                    // null falls through to the error report at the end of the
                                    // method.
                                    this.binding = new FirewallAppLogsBinding(root = (LinearLayout) view, checkAllButton,
                                          closeButton, deleteButton, adLayout, container, optionsBar, recyclerView,
                                          swipeLayout, toolbar, countText);
                                    this.setContentView(root);
                                    LinearLayout rootView = this.binding.root;
                                    InsetsListener insetsListener = new InsetsListener(20);
                                    WeakHashMap viewMap = ViewTagStore.tags;
                                    WindowInsetsHelper.setInsetsListener(rootView, insetsListener);
                                    Bundle extras = this.getIntent().getExtras();
                                    // Without extras, packageName keeps its default and eventName
                                    // stays null.
                                    if (extras != null) {
                                       Objects.requireNonNull(this.lock);
                                       this.packageName = extras.getString("extra_packageName");
                                       this.eventName = extras.getString("extra_event");

                                       // A failed lookup, for example for a package that is not
                                       // installed, is swallowed and appLabel keeps its earlier
                                       // value.
                                       try {
                                          this.appLabel = this.getPackageManager().getApplicationLabel(this.getPackageManager().getApplicationInfo(this.packageName, 0)).toString();
                                       } catch (Exception ex) {
                                       }
                                    }

                                    this.setSupportActionBar2(this.binding.toolbar);
                                    ActionBarHelper ab = this.getActionBarHelper();
                                    if (ab != null) {
                                       ab.setHomeAsUpEnabled(true);
                                       ab.enableHomeButton();
                                       ab.setTitle("  " + this.appLabel + "  ");
                                       // The posted task runs later on the UI thread, outside
                                       // onCreate, and is given this activity and the action bar
                                       // helper.
                                       this.binding.toolbar.post(new TaskRunnable(3, this, ab));
                                    }

                                    this.database = DBManager.getDatabase(this);
                                    // Both helpers attach to the same container: emptyState
                                    // carries the no_event message and loader the please-wait
                                    // indicator.
                                    this.emptyState = new EmptyStateView(this, this.binding.container, this.getResources().getString(R.string.no_event));
                                    this.loader = new AppListLoader(this, this.binding.container, this.getResources().getString(R.string.please_wait));
                                    this.binding.recyclerView.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                                    this.binding.recyclerView.setLayoutManager(mLayoutManager);
                                    // The list is hidden while the loader is visible.
                                    if (!this.loader.loaded) {
                                       this.binding.recyclerView.setVisibility(View.INVISIBLE);
                                       this.loader.show();
                                    }

                                    // The initial load runs off the main thread on DBManager's
                                    // shared executor. Task mode 2 is used here and mode 1 on
                                    // later resumes.
                                    DBManager.executor.execute(new EventsDbTask(this, 2));
                                    // The three options-bar buttons share one listener class, told
                                    // apart by the index 0, 1 or 2.
                                    this.binding.closeButton.setOnClickListener(new OptionsBarListener(this, 0));
                                    this.binding.deleteButton.setOnClickListener(new OptionsBarListener(this, 1));
                                    this.binding.checkAllButton.setOnClickListener(new OptionsBarListener(this, 2));
                                    this.binding.swipeLayout.setOnRefreshListener(new RefreshHandler(0, this));
                                    // The back callback is registered with this activity as its
                                    // owner.
                                    this.getBackDispatcher().addCallback(new BackPressCallback(this, 0), this);
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. id then holds that view's id, which is turned
      // into its resource name for the message.
      ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_delete, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      // presenter may still be null here, hence the check before releasing it.
      if (this.presenter != null) {
         this.presenter.onDestroy();
      }

      super.onDestroy();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // This item id is sent to the back dispatcher, so it acts like a back press.
      if (item.getItemId() == 16908332) {
         this.getBackDispatcher().onBackPressed();
      } else if (item.getItemId() == R.id.action_deleteall) {
         // Delete-all first asks for confirmation. The deletion itself is left to the
         // ServiceDispatcher callback handed to the dialog.
         MessageDialog d = new MessageDialog(this, this.getResources().getString(R.string.delete_all), this.getResources().getString(R.string.delete_all_events_message), new ServiceDispatcher(4, this));
         d.show();
      }

      // The superclass still receives every item, including the ones handled above.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The first resume follows onCreate, which already queued a load. Only later resumes reload,
      // and only once presenter is non-null.
      if (this.firstResume) {
         this.firstResume = false;
      } else if (this.presenter != null) {
         DBManager.executor.execute(new EventsDbTask(this, 1));
      }
   }

   @Override
   public final void updateEmptyState() {
      // A count of 0 shows the empty message. Any positive count removes the message view from the
      // container.
      int size = this.presenter.events.size();
      EmptyStateView e = this.emptyState;
      if (size > 0) {
         ((FrameLayout) e.container).removeView((TextView) e.messageView);
      } else {
         e.show();
      }
   }

   @Override
   public final void onSelectionStarted() {
      // The count text is refreshed on every call, even when selection mode is already on. The
      // fade-in runs only when it was off.
      this.binding.countText.setText(this.presenter.countSelected() + " " + this.getString(R.string.event_selected));
      if (!this.selectionMode) {
         AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
         alpha.setDuration(200L);
         this.binding.optionsBar.setVisibility(View.VISIBLE);
         this.binding.optionsBar.setAnimation(alpha);
         this.binding.countText.setVisibility(View.VISIBLE);
         this.selectionMode = true;
      }
   }
}
