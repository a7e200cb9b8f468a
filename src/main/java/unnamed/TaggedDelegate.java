/*
 * Implements many unrelated callback interfaces in one class. The field kind selects the behavior,
 * and target holds the object that the active role works on, such as a settings fetcher, a byte
 * buffer, a WebView provider factory, an activity, a service or a buffer pool. Each constructor
 * fixes kind and sets target, and each method casts target to the type its role expects. A method
 * called on a delegate built for another role therefore fails at the cast. Settings access goes
 * through a process-wide instance guarded by the class lock. The byte-reading methods all advance
 * the same buffer position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.ScreenshotBlockerService;
import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.FirewallLogsActivity;
import quavotro.antispy.ui.activities.LocationActivity;
import quavotro.antispy.ui.activities.PurchaseActivity3;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;


public final class TaggedDelegate implements ResultCallback2, StreamEncoder, ChipsChangedListener, WebViewFactoryAdapter, ByteSource, DialogCallback, ActionHandler, OverlayListener, LoaderFactory, InstanceSupplier, BlockerCallback, PairBuilder, MenuItemClickListener
{
    /**
     * Created lazily by getInstance under the class lock and shared by every later caller.
     */
    public static TaggedDelegate instance;
    /**
     * A type registry built in the static initializer and shared as the second source of every
     * default-kind delegate.
     */
    public static final TypeRegistry pool;
    public final int kind;
    /**
     * Not final, because validateProductList replaces it with a copy of the validated list.
     */
    public Object target;
    /**
     * The insets most recently kept by onApplyWindowInsets, compared on each call to decide
     * whether a relayout is needed.
     */
    public Object lastInsets;

    public final View getChildAt(final int n) {
        return ((LayoutHost)this.target).childAt(n);
    }

    public final int getItemCount() {
        return ((LayoutHost)this.target).itemCount();
    }

    public final int getParentEnd() {
        final LayoutHost layoutHost = (LayoutHost)this.target;
        // The usable end is the host width minus its trailing padding, so a width of 1080 with 24
        // padding gives 1056.
        return layoutHost.width - layoutHost.trailingPadding();
    }

    public TaggedDelegate(final int kind) {
        this.kind = kind;
        // Kinds 16 and 19 get a target of their own. Kind 21 leaves target null. Every other kind
        // gets a composite source over the default types and the shared pool.
        if (kind == 16) {
            this.target = new ConfigKeys(18);
            return;
        }
        if (kind == 19) {
            this.target = new HashMap<>();
            return;
        }
        if (kind != 21) {
            final int flag = RuntimeFlags.VALUE;
            final TypeSource[] array = { TypeSources.DEFAULT, TaggedDelegate.pool };
            final CompositeTypeSource source = new CompositeTypeSource(5, array);
            final Charset charset = CharsetHolder.DEFAULT;
            this.target = source;
        }
    }

    public TaggedDelegate(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDelegate(final WindowsHolder windowsHolder) {
        this.kind = 4;
        Objects.requireNonNull(windowsHolder);
        this.target = windowsHolder;
    }

    /**
     * The first call builds the kind-0 settings delegate from its context. Because the class lock
     * is held, concurrent first calls share one instance, and contexts passed on later calls are
     * ignored.
     */
    public static final TaggedDelegate getInstance(final Context context) {
        synchronized (TaggedDelegate.class) {
            if (TaggedDelegate.instance == null) {
                TaggedDelegate.instance = new TaggedDelegate(context);
            }
            return TaggedDelegate.instance;
        }
    }

    /**
     * Writes take the same class lock as the reads below, so a reader never runs in the middle of
     * this update. Turning the option off also deletes the stored creation times and ids, so a
     * later re-enable starts without them.
     */
    public final void setPaidPublisherOption(final boolean enabled) {
        synchronized (TaggedDelegate.class) {
            final SettingsFetcher settingsFetcher = (SettingsFetcher)this.target;
            settingsFetcher.storeValue(enabled, "paidv2_publisher_option");
            if (!enabled) {
                settingsFetcher.removeKey("paidv2_creation_time");
                settingsFetcher.removeKey("paidv2_id");
                settingsFetcher.removeKey("vendor_scoped_gpid_v2_id");
                settingsFetcher.removeKey("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    public final boolean isPaidPublisherOption() {
        synchronized (TaggedDelegate.class) {
            // Reads from the fetcher's secondary preferences and returns true when the key has
            // never been stored.
            return ((SharedPreferences)((SettingsFetcher)this.target).secondary).getBoolean("paidv2_publisher_option", true);
        }
    }
    
    public final boolean isPaidUserOption() {
        synchronized (TaggedDelegate.class) {
            // Like isPaidPublisherOption, this defaults to true when the key is absent.
            return ((SharedPreferences)((SettingsFetcher)this.target).secondary).getBoolean("paidv2_user_option", true);
        }
    }

    public final void refresh() {
        ((RefreshTarget)this.target).controller.refresh();
    }

    public TaggedDelegate(final Context context) {
        this.kind = 0;
        // Reuses the fetcher singleton and creates it from this context only the first time.
        if (SettingsFetcher.instance == null) {
            SettingsFetcher.instance = new SettingsFetcher(context);
        }
        this.target = SettingsFetcher.instance;
    }

    public TaggedDelegate(final AppCompatButton appCompatButton, final AppCompatButton appCompatButton2, final TextInputEditText target, final TextView textView) {
        this.kind = 10;
        this.target = target;
    }

    public TaggedDelegate(final ByteBuffer target) {
        // The buffer's own byte order is set to big-endian. readUnsignedShort still composes its
        // two bytes high byte first by hand.
        this.kind = 9;
        ((ByteBuffer)(this.target = target)).order(ByteOrder.BIG_ENDIAN);
    }

    private final void noOp1() {
    }

    private final void noOp2() {
    }

    private final void noOp3() {
    }

    @Override
    public final void dismissView() {
        // Kinds 3, 14 and 18 ignore a dismiss. Kind 5 turns the camera mode switch back on. Any
        // other kind finishes the dialog activity.
        switch (this.kind) {
            case 3:
            case 14:
            case 18: {
                return;
            }
            case 5: {
                ((CamActivity)this.target).binding.switchCamMode.setChecked(true);
                return;
            }
            default: {
                ((ShowDialogActivity)this.target).finish();
                return;
            }
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(final WebView view) {
        // The factory returns a raw provider object, and BoundaryBridge adapts it to the boundary
        // interface the caller expects.
        return (WebViewProviderBoundaryInterface)BoundaryBridge.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).createWebView(view));
    }

    public final int getStartOffset(final View view) {
        final ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
        final int left = view.getLeft();
        // The start offset is the left edge minus the left decoration inset and the left margin,
        // so left 100, inset 8 and margin 16 give 76.
        return left - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.left - params.leftMargin;
    }

    @Override
    public final String[] getFeatureList() {
        return ((WebViewProviderFactoryBoundaryInterface)this.target).getSupportedFeatures();
    }

    @Override
    public final ResourceLoader createAnimator(final JsContext jsContext) {
        // Kind 16 loads from the ConfigKeys made in the constructor. Any other kind needs target
        // to be a Resources.
        if (this.kind == 16) {
            return new ConfigLoader((ConfigKeys)this.target);
        }
        return new ResourceEntryLoader((Resources)this.target, LoaderDefaults.DEFAULT);
    }

    @Override
    public final Object get() {
        // Kind 8 builds a new AdManager on each call, using the Context held by the nested
        // delegate in target. Other kinds return target itself.
        if (this.kind == 8) {
            final Context context = (Context)((TaggedDelegate)this.target).target;
            final FirewallConfig firewallConfig = new FirewallConfig(19);
            final RuleSet ruleSet = new RuleSet(14);
            return new AdManager(context, firewallConfig, ruleSet, 8);
        }
        return this.target;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)BoundaryBridge.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getStatics());
    }

    /** A MessageDialog's OK as ActionHandler names it. */
    @Override
    public final void handleAction() {
        // Forwards to performAction, so both interfaces run the same switch on kind.
        performAction();
    }

    @Override
    public final void performAction() {
        final int kind = this.kind;
        final int n = 0;
        switch (kind) {
            default: {
                ((ShowDialogActivity)this.target).finish();
                return;
            }
            case 18: {
                final LocationActivity locationActivity = (LocationActivity)this.target;
                locationActivity.binding.switchActiveWhitelist.setChecked(false);
                final Context applicationContext = locationActivity.getApplicationContext();
                // The stored paywall variant picks the purchase screen: "a", a missing value or
                // any unknown value opens PurchaseActivity3, "b" opens PurchaseActivityNoTrial and
                // "c" opens PurchaseActivityToggleTrial. The whitelist switch is turned off before
                // the activity starts.
                final SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("gsdmqUfRe2", 0);
                locationActivity.startActivity(sharedPreferences.getString("paywall_a_b_c", "a").equals("a") ? new Intent(applicationContext, (Class)PurchaseActivity3.class) : (sharedPreferences.getString("paywall_a_b_c", "a").equals("b") ? new Intent(applicationContext, (Class)PurchaseActivityNoTrial.class) : (sharedPreferences.getString("paywall_a_b_c", "a").equals("c") ? new Intent(applicationContext, (Class)PurchaseActivityToggleTrial.class) : new Intent(applicationContext, (Class)PurchaseActivity3.class))));
                return;
            }
            case 14: {
                final FirewallLogAdapter adapter = ((FirewallLogsActivity)this.target).adapter;
                // The visible list is cleared and redrawn first, and the database task then runs
                // on the executor, so the screen does not wait for the database.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                DBManager.executor.execute(new DbTaskRunnable(adapter, 3));
                adapter.host.updateEmptyState();
                return;
            }
            case 5: {
                final CamActivity camActivity = (CamActivity)this.target;
                camActivity.binding.switchCamMode.setChecked(true);
                final Context applicationContext2 = camActivity.getApplicationContext();
                final SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("gsdmqUfRe2", 0);
                camActivity.startActivity(sharedPreferences2.getString("paywall_a_b_c", "a").equals("a") ? new Intent(applicationContext2, (Class)PurchaseActivity3.class) : (sharedPreferences2.getString("paywall_a_b_c", "a").equals("b") ? new Intent(applicationContext2, (Class)PurchaseActivityNoTrial.class) : (sharedPreferences2.getString("paywall_a_b_c", "a").equals("c") ? new Intent(applicationContext2, (Class)PurchaseActivityToggleTrial.class) : new Intent(applicationContext2, (Class)PurchaseActivity3.class))));
                return;
            }
            case 3: {
                final AppEventsActivity appEventsActivity = (AppEventsActivity)this.target;
                final AppEventsAdapter presenter = appEventsActivity.presenter;
                final List events = presenter.events;
                final ArrayList list = new ArrayList<>();
                // Only selected events are collected. Their ids are gathered in the same order, so
                // index i in the id list matches index i in the event list passed to the
                // background task.
                for (int i = 0; i < events.size(); ++i) {
                    final AppEvent appEvent = (AppEvent)events.get(i);
                    if (appEvent.selected) {
                        list.add(appEvent);
                    }
                }
                final ArrayList list2 = new ArrayList<>(list);
                final ArrayList<Integer> list3 = new ArrayList<Integer>();
                for (int j = n; j < list2.size(); ++j) {
                    list3.add(((AppEvent)list2.get(j)).id);
                }
                DBManager.executor.execute(new DispatchRunnable3(presenter, list2, list3, 1));
                // The selection is cleared right after the task is queued, without waiting for the
                // task to finish.
                appEventsActivity.presenter.clearSelection();
                return;
            }
        }
    }

    @Override
    public final void removeOverlay() {
        final Object target = this.target;
        final JsContext overlayHelper = ((ScreenshotBlockerService)target).overlayHelper;
        final View view = (View)overlayHelper.overlayView;
        final ViewManager viewManager = (WindowManager)overlayHelper.windowManager;
        // removeView is called only when the window manager and view exist and the view is still
        // attached, so a second call or a view that was never added does nothing.
        if (viewManager != null && view != null && view.getParent() != null) {
            viewManager.removeView(view);
        }
    }

    @Override
    public final Object buildPair() {
        final ChannelBinding channelBinding = (ChannelBinding)this.target;
        return new ChannelPair((ChannelConfig)channelBinding.channel, (ConfigCallback)channelBinding.callback);
    }

    @Override
    public final void onChipsChanged(final ArrayList list) {
        final ChipGroup chipGroup = (ChipGroup)this.target;
        if (!chipGroup.isSingleSelection()) {
            return;
        }
        chipGroup.getCheckedChipId();
        throw null;
    }

    @Override
    public final void restartBlocker() {
        final Object target = this.target;
        int defaultFlags = ScreenshotBlockerService.defaultFlags;
        ((ScreenshotBlockerService)target).ensureOverlayPermission();
        // Permission is checked after ensureOverlayPermission has run, and the service is stopped
        // only if permission is still missing.
        if (!((ScreenshotBlockerService)target).overlayHelper.hasPermission()) {
            ((ScreenshotBlockerService)target).stopIfNoPermission();
        }
    }

    public final void sendRequestV1() {
        try {
            final ServiceProxy serviceProxy = (ServiceProxy)this.target;
            final Parcel parcel = serviceProxy.obtainData();
            final int flags = ParcelHelper.flag;
            // Writes an int 1 and sends it with transaction code 1. A RemoteException is logged
            // and not passed on.
            parcel.writeInt(1);
            serviceProxy.transact(parcel, 1);
        }
        catch (RemoteException ex) {
            ExceptionLogger.log(ex);
        }
    }

    public final void sendRequestV2() {
        try {
            final ServiceProxy serviceProxy = (ServiceProxy)this.target;
            final Parcel parcel = serviceProxy.obtainData();
            final int flags = ParcelHelper.flag;
            parcel.writeInt(1);
            // The same payload as sendRequestV1, sent with transaction code 2 instead.
            serviceProxy.transact(parcel, 2);
        }
        catch (RemoteException ex) {
            ExceptionLogger.log(ex);
        }
    }

    @Override
    public final long skip(final long n) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        // The skip is clamped to the bytes remaining, so skipping 50 with 10 left moves 10 and
        // returns 10. The result is never above remaining(), so the int cast keeps its value.
        final int min = (int)Math.min(byteBuffer.remaining(), n);
        ((Buffer)byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    static {
        pool = new TypeRegistry(6);
    }

    public final WindowInsetsHolder onApplyWindowInsets(final View view, final WindowInsetsHolder windowInsetsHolder) {
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)this.target;
        WindowInsetsHolder insets;
        // The insets are kept only while the toolbar fits system windows; otherwise the stored
        // value becomes null.
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            insets = windowInsetsHolder;
        }
        else {
            insets = null;
        }
        // Layout is requested only when the kept insets change, which avoids a relayout on each
        // identical dispatch.
        if (!Objects.equals(this.lastInsets, insets)) {
            this.lastInsets = insets;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsHolder.impl.consumed();
    }

    @Override
    public final void onResult(final ScanEvent scanEvent) {
        // A result code of 0 counts as success and is handled with the holder's params. Any other
        // code goes to the failure listener, if there is one.
        final int succeeded = scanEvent.resultCode == 0 ? 1 : 0;
        final WindowsHolder windowsHolder = (WindowsHolder)this.target;
        if (succeeded != 0) {
            windowsHolder.handle(null, windowsHolder.params());
            return;
        }
        final StateHolderApi failureListener = windowsHolder.failureListener;
        if (failureListener != null) {
            failureListener.onFailure(scanEvent);
        }
    }

    @Override
    public final int readUnsignedShort() {
        // Two bytes are read high byte first, so 0x12 followed by 0x34 gives 0x1234, which is
        // 4660. If fewer than two bytes remain, readByte throws EndOfDataException.
        return (this.readByte() << 8) | this.readByte();
    }

    @Override
    public final short readByte() {
        try {
            final ByteBuffer byteBuffer = (ByteBuffer)this.target;
            // An empty buffer raises EndOfDataException, and rethrow passes it on unchanged.
            // Masking with 0xFF returns the byte as 0 to 255.
            if (byteBuffer.remaining() < 1) {
                throw new EndOfDataException();
            }
            return (short)(byteBuffer.get() & 0xFF);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int readBytes(final int n, final byte[] array) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        // The call returns -1 when nothing can be copied, either because n is 0 or because the
        // buffer is empty. Otherwise it copies up to n bytes into the array starting at index 0
        // and returns the count.
        final int min = Math.min(n, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(array, 0, min);
        return min;
    }

    public final int getEndOffset(final View view) {
        final ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
        final int right = view.getRight();
        // The end offset is the right edge plus the right decoration inset and the right margin,
        // so right 500, inset 8 and margin 16 give 524.
        return right + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.right + params.rightMargin;
    }

    public void validateProductList(final ArrayList<ProductInfo> list) {
        // play_pass_subs products are left out of the type set, so they can sit alongside any
        // single other type. An empty list, or more than one other type, is reported through
        // ErrorReporter. A valid list replaces target with a copy.
        if (!list.isEmpty()) {
            final HashSet<String> set = new HashSet<String>();
            for (final ProductInfo productInfo : list) {
                if (!"play_pass_subs".equals(productInfo.productType)) {
                    set.add(productInfo.productType);
                }
            }
            if (set.size() <= 1) {
                this.target = ProductLists.copyOf(list);
                return;
            }
            ErrorReporter.raise("All products should be of the same product type.");
        }
        else {
            ErrorReporter.raise("Product list cannot be empty.");
        }
    }

    @Override
    public final boolean writeStreamToFile(final Object o, final File file, final WriteOptions writeOptions) {
        final InputStream stream = (InputStream)o;
        final BufferPool bufferPool = (BufferPool)this.target;
        // A 64 KiB buffer is taken from the pool and returned on every exit path. The stream is
        // copied in chunks until read returns -1.
        final byte[] buffer = (byte[])bufferPool.acquire(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
        }
        catch (IOException ex) {
            // An I/O failure closes the file quietly and returns false. Any other throwable is
            // rethrown after the same cleanup.
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException ex2) {}
            }
            bufferPool.release(buffer);
            return false;
        }
        catch (Throwable ex) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException ex2) {}
            }
            bufferPool.release(buffer);
            throw ex;
        }
        try {
            outputStream.close();
        }
        catch (IOException ex) {}
        bufferPool.release(buffer);
        return true;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
