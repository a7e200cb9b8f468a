/*
 * A single adapter class that implements many unrelated callback interfaces and picks its
 * behaviour from the integer kind set by its constructor. The target field holds whatever object
 * that kind works on, such as a content provider client, a buffered stream, a menu presenter, an
 * activity or a collection. Each constructor fixes kind and a matching target. Most methods cast
 * target to one specific type, so a method should only be called on an adapter built for that
 * purpose. Some kinds pair up methods around shared state: queryContent and close use the same
 * provider client, resetStream and flush use the same marked stream, findFactory reads the encoder
 * list, and releaseBuffer fills the parser pool.
 */
package unnamed

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.switchmaterial.SwitchMaterial

import quavotro.antispy.services.DisableCameraService
import quavotro.antispy.ui.activities.CameraBlockActivity
import quavotro.antispy.ui.activities.MicActivity
import quavotro.antispy.ui.activities.PurchaseActivity3
import quavotro.antispy.ui.activities.PurchaseActivity4
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class ListenerAdapter :
    WebMessageListenerBoundaryInterface,
    StreamRewinder,
    MenuPresenterCallback,
    MenuHoverListener,
    VoidCallback,
    ContentQueryClient,
    ThumbnailLookup,
    AsyncTransform,
    ActionCallback,
    ViewCommand,
    StateCallback,
    MessageInfoSource,
    CameraCheckListener {
    /**
     * Selects the behaviour of the methods that branch on it; it is fixed by the constructor and
     * never changes afterwards.
     */
    @JvmField
    val kind: Int

    /**
     * The object the current kind operates on; its runtime type has to match the cast made by
     * whichever method is called.
     */
    @JvmField
    var target: Any?

    constructor(
        context: Context,
        uri: Uri,
    ) {
        // Kind 13 holds an unstable provider client for the uri. The client may be null when
        // nothing resolves the uri, and queryContent and close both handle that case.
        this.kind = 13
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(output: CodedOutputStream) {
        this.kind = 7
        Internal.checkNotNull(output, "output")
        this.target = output
        // Registering this adapter as the stream's wrapper lets writeMessage pass output.wrapper
        // to a schema, so nested writes come back through this same adapter.
        output.wrapper = this
    }

    /**
     * Kind 2 closes the whole menu tree when a submenu reports a change and then forwards the
     * change to the presenter's callback, if one is set; every other kind hands the menu to the
     * delegate's checkCloseActionMenu.
     */
    override fun notifyChanged(
        e: MenuBuilder,
        z: Boolean,
    ) {
        when (this.kind) {
            2 -> {
                if (e is SubMenuBuilder) {
                    e.mParentMenu.getRootMenu().close(false)
                }
                val callback = (this.target as ActionMenuPresenter).mCallback
                callback?.notifyChanged(e, z)
            }

            else -> (this.target as AppCompatDelegateImpl).checkCloseActionMenu(e)
        }
    }

    /**
     * Consults only the first two sources in the target array and returns true as soon as either
     * one supports the class.
     */
    override fun supportsType(c: Class<*>): Boolean {
        val factories = this.target as Array<MessageInfoSource>
        for (i in 0..1) {
            if (factories[i].supportsType(c)) {
                return true
            }
        }
        return false
    }

    override fun resetState() {
        val i = this.kind
    }

    /**
     * Kind 4 keeps a mutable flag, initialised to z, in an AtomicBoolean.
     */
    constructor(z: Boolean) {
        this.kind = 4
        this.target = AtomicBoolean(z)
    }

    private fun noop() {
    }

    private fun ignore() {
    }

    private fun skip() {
    }

    private fun doNothing() {
    }

    /**
     * Picks close, shutdown or release according to the client's runtime type; a null client, such
     * as one that could not be acquired, is skipped.
     */
    override fun close() {
        val contentProviderClient = this.target as ContentProviderClient?
        if (contentProviderClient != null) {
            if (contentProviderClient is AutoCloseable) {
                contentProviderClient.close()
            } else if (contentProviderClient is ExecutorService) {
                contentProviderClient.shutdown()
            } else {
                contentProviderClient.release()
            }
        }
    }

    /**
     * Kind 9 keeps no buffered stream, so it has nothing to release; other kinds call release on
     * the buffered stream.
     */
    override fun flush() {
        when (this.kind) {
            9 -> {}
            else -> (this.target as RecyclableBufferedInputStream).release()
        }
    }

    /**
     * Returns the factory from the first of the two sources that supports c; if neither does,
     * Exceptions.fail is called with the class name, and null comes back only if that call
     * returns.
     */
    override fun createFactory(c: Class<*>): MessageInfo? {
        val factories = this.target as Array<MessageInfoSource>
        for (i in 0..1) {
            val child = factories[i]
            if (child.supportsType(c)) {
                return child.createFactory(c)
            }
        }
        Exceptions.fail("No factory is available for message type: " + c.name)
        return null
    }

    /**
     * Drops hover callbacks that postDelayed posted with this menu as their token, so a queued
     * submenu switch does not run.
     */
    override fun cancelPending(
        obj: MenuBuilder,
        obj2: MenuItem,
    ) {
        (this.target as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(obj)
    }

    /**
     * The target page is one before the clicked pager's current item, for example 3 becomes 2, but
     * it is applied with smooth scrolling to the provider's pager only when user input is enabled
     * there; the click is always reported as handled.
     */
    override fun onPreviousClick(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val provider = this.target as PageAccessibilityProvider
        var i = viewPager2.getCurrentItem() - 1
        val pager = provider.viewPager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(i, true)
        }
        return true
    }

    /**
     * Features this listener reports to the WebView support library boundary.
     */
    override fun getSupportedFeatures(): Array<String?> =
        arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER",
        )

    /**
     * Kinds 12 and 17 start a purchase screen chosen by the paywall_a_b_c preference: a missing
     * value or "a" opens PurchaseActivity3, "b" the no-trial screen, "c" the toggle-trial screen,
     * and any other value PurchaseActivity3. Kind 17 first unchecks the whitelist switch. Every
     * other kind handles the notification permission.
     */
    override fun openPaywall() {
        val prefsName = "gsdmqUfRe2"
        when (this.kind) {
            12 -> {
                val optionsMenuBuilder = this.target as PaywallPrompt
                val builder = optionsMenuBuilder.activity
                val sharedPreferences = builder.getSharedPreferences(prefsName, 0)
                builder.startActivity(
                    when (sharedPreferences.getString("paywall_a_b_c", "a")) {
                        "a" -> Intent(builder, PurchaseActivity3::class.java)
                        "b" -> Intent(builder, PurchaseActivityNoTrial::class.java)
                        "c" -> Intent(builder, PurchaseActivityToggleTrial::class.java)
                        else -> Intent(builder, PurchaseActivity3::class.java)
                    },
                )
            }

            17 -> {
                val micActivity = this.target as MicActivity
                (micActivity.binding.switchMicActiveWhitelist as SwitchMaterial).setChecked(false)
                val applicationContext = micActivity.applicationContext
                val sharedPreferences2 = applicationContext.getSharedPreferences(prefsName, 0)
                micActivity.startActivity(
                    when (sharedPreferences2.getString("paywall_a_b_c", "a")) {
                        "a" -> Intent(applicationContext, PurchaseActivity3::class.java)
                        "b" -> Intent(applicationContext, PurchaseActivityNoTrial::class.java)
                        "c" -> Intent(applicationContext, PurchaseActivityToggleTrial::class.java)
                        else -> Intent(applicationContext, PurchaseActivity3::class.java)
                    },
                )
            }

            else -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices do
                // nothing here.
                if (Build.VERSION.SDK_INT >= 33) {
                    val purchaseActivity4 = this.target as PurchaseActivity4
                    // When queryPermission reports true, the app details settings screen is
                    // opened; otherwise the permission is requested with request code 123.
                    if (PermissionUtils.queryPermission(purchaseActivity4, "android.permission.POST_NOTIFICATIONS")) {
                        // Any failure to start the settings screen is swallowed, so the click
                        // simply has no effect.
                        try {
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.setData(Uri.parse("package:" + purchaseActivity4.getPackageName()))
                            purchaseActivity4.startActivity(intent)
                        } catch (unused: Exception) {
                        }
                    } else {
                        PermissionUtils.requestPermissions(
                            purchaseActivity4,
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            123,
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs only while the blocker is blocking: it marks the block activity active, unregisters the
     * availability callback and clears the flag, so a second call does nothing.
     */
    override fun releaseCamera() {
        val disableCameraService = this.target as DisableCameraService
        val cameraBlocker = disableCameraService.cameraBlocker
        if (cameraBlocker.isBlocking) {
            CameraBlockActivity.isActive = true
            (cameraBlocker.cameraManager as CameraManager?)?.unregisterAvailabilityCallback(
                cameraBlocker.availabilityCallback as CameraManager.AvailabilityCallback,
            )
            cameraBlocker.isBlocking = false
        }
    }

    /**
     * Kind 9 returns its target unchanged; other kinds rewind the buffered stream to the mark set
     * in the constructor and return that same stream, so it can be read again from the start.
     */
    override fun resetStream(): Any? =
        when (this.kind) {
            9 -> this.target
            else -> {
                val stream = this.target as RecyclableBufferedInputStream
                stream.reset()
                stream
            }
        }

    /**
     * The argument is ignored; the call only completes the task of the completion source held by
     * the callback target.
     */
    override fun onVoidResult(obj: Any?) {
        ((this.target as CallbackTarget).value as CompletionSource).task.complete()
    }

    /**
     * Calls start on the service's camera blocker.
     */
    override fun stopCameraService() {
        val disableCameraService = this.target as DisableCameraService
        val cameraBlocker = disableCameraService.cameraBlocker
        cameraBlocker.start()
    }

    /**
     * A null result gives an already completed future holding null; otherwise the future combines
     * starting the session with loading through the session's config.
     */
    override fun buildFuture(obj: Any?): FutureResult? {
        val result = obj as SessionResult?
        val session = (this.target as SessionRequest).session
        if (result == null) {
            return FutureUtils.immediate(null)
        }
        return FutureUtils.combine(
            Arrays.asList(
                Session.startAsync(session),
                session.loader.load(null, session.config.value as LoadOptions),
            ),
        )
    }

    /**
     * Passes arg as the projection and arg2 as the arguments for the fixed selection "query = ?".
     * A missing client or a RemoteException gives null rather than an exception.
     */
    override fun queryContent(
        obj: Uri,
        arg: Array<out String?>?,
        arg2: Array<out String?>?,
    ): Cursor? {
        val contentProviderClient = this.target as ContentProviderClient?
        if (contentProviderClient == null) {
            return null
        }
        try {
            return contentProviderClient.query(obj, arg, "query = ?", arg2, null, null)
        } catch (unused: RemoteException) {
        }
        return null
    }

    /**
     * Clears every pending hover callback, then looks up e among the showing menus and stops if e
     * is not there. Otherwise it schedules a HoverRunnable 200 ms ahead, tokened by e, with the
     * menu that follows e. For example, showing [A, B, C] with e = B gives i = 1 and next = C;
     * with e = C, next stays null.
     */
    override fun postDelayed(
        e: MenuBuilder,
        h: MenuItemImpl,
    ) {
        val popup = this.target as CascadingMenuPopup
        val handler = popup.mSubMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val arrayList = popup.mShowingMenus
        val size = arrayList.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else if (e === (arrayList[i] as CascadingMenuInfo).menu) {
                break
            } else {
                i++
            }
        }
        if (i == -1) {
            return
        }
        var next: CascadingMenuInfo? = null
        val index = i + 1
        if (index < arrayList.size) {
            next = arrayList[index] as CascadingMenuInfo?
        }
        var runnable: Runnable = HoverRunnable(this, next, h, e, 0)
        handler.postAtTime(runnable, e, SystemClock.uptimeMillis() + 200)
    }

    /**
     * Turns a WebView support library message into a payload and, for string payloads, runs an ad
     * session command taken from its JSON. A payload type that is neither string nor array buffer
     * yields no message and is ignored. Without the payload feature, the message data is used as a
     * string payload.
     */
    override fun onPostMessage(
        obj: WebView,
        invocationHandler: InvocationHandler,
        obj2: Uri,
        z: Boolean,
        invocationHandler2: InvocationHandler,
    ) {
        val peer =
            BoundaryReflection.castToSuppLibClass(
                WebMessageBoundaryInterface::class.java,
                invocationHandler,
            ) as WebMessageBoundaryInterface
        val ports = peer.ports
        // Each port of the message is wrapped in its own holder, so the holders array has the same
        // length as ports.
        val portHolders = arrayOfNulls<BoundaryHolder>(ports.size)
        for (i in ports.indices) {
            val holder = BoundaryHolder(26)
            holder.delegate =
                BoundaryReflection.castToSuppLibClass(
                    WebMessagePortBoundaryInterface::class.java,
                    ports[i],
                ) as WebMessagePortBoundaryInterface
            portHolders[i] = holder
        }

        val message: MessagePayload?
        if (FeatureFlags.payloadFeature.isSupported()) {
            val peer2 =
                BoundaryReflection.castToSuppLibClass(
                    WebMessagePayloadBoundaryInterface::class.java,
                    peer.getMessagePayload(),
                ) as WebMessagePayloadBoundaryInterface
            val type = peer2.type
            if (type == 0) {
                message = MessagePayload(peer2.asString)
            } else if (type == 1) {
                // Array buffer payloads are checked but their bytes are not kept.
                val arrayBuffer = peer2.asArrayBuffer
                val payload = MessagePayload()
                Objects.requireNonNull(arrayBuffer)
                payload.text = null
                payload.type = 1
                message = payload
            } else {
                message = null
            }
        } else {
            message = MessagePayload(peer.getData())
        }
        if (message != null) {
            val iobi2 =
                BoundaryReflection.castToSuppLibClass(
                    JsReplyProxyBoundaryInterface::class.java,
                    invocationHandler2,
                ) as IsomorphicObjectBoundaryInterface

            // Gets or creates the reply proxy peer tied to this reply boundary object.
            iobi2.getOrCreatePeer(ReplyProxyFactory(2, iobi2)) as JsReplyProxy
            val manager = (this.target as SessionListenerHolder).manager as AdSessionManager

            val accessorType = message.type
            if (accessorType == 0) {
                val messageData = message.text
                try {
                    // For {"method":"finishSession","data":{"adSessionId":"x"}}, session "x" is
                    // finished and removed from the map. Any other method is ignored, and missing
                    // keys or bad JSON end in the caught JSONException.
                    val json = JSONObject(messageData)
                    val method = json.getString("method")
                    val adSessionId =
                        json
                            .getJSONObject("data")
                            .getString("adSessionId")
                    if (method == "startSession") {
                        manager.startSession(adSessionId)
                    } else if (method == "finishSession") {
                        val prompt = manager.sessions[adSessionId] as AdSession?
                        if (prompt != null) {
                            prompt.finish()
                            manager.sessions.remove(adSessionId)
                        }
                    }
                } catch (unused: JSONException) {
                }
            } else {
                // Any payload that is not a string ends here with an exception that names its
                // accessor type.
                throw IllegalStateException(
                    StringUtils.concat(
                        StringBuilder("Wrong data accessor type detected. "),
                        if (accessorType != 0) {
                            if (accessorType != 1) "Unknown" else "ArrayBuffer"
                        } else {
                            "String"
                        },
                        " expected, but got ",
                        "String",
                    ),
                )
            }
        }
    }

    override fun queryThumbnail(uri: Uri): Cursor? {
        val arrayFactory = arrayOf<String?>(uri.lastPathSegment)
        val contentResolver = this.target as ContentResolver
        return contentResolver.query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            dataProjection,
            "kind = 1 AND image_id = ?",
            arrayFactory,
            null,
        )
    }

    /**
     * Kind 2 returns false for the root menu; for a submenu it records the submenu item's id and
     * returns whatever the callback returns, or false when there is no callback. Other kinds tell
     * the window callback, if there is one, that menu feature 108 opened, and return true either
     * way.
     */
    override fun onMenuItemOpened(e: MenuBuilder): Boolean {
        when (kind) {
            2 -> {
                val frameworkMenuPresenter =
                    this.target as ActionMenuPresenter
                if (e === frameworkMenuPresenter.mMenu) {
                    return false
                }
                frameworkMenuPresenter.mOpenSubMenuId = (e as SubMenuBuilder).mItem.mId
                val callback = frameworkMenuPresenter.mCallback
                return if (callback != null) {
                    callback.onMenuItemOpened(e)
                } else {
                    false
                }
            }
            else -> {
                val windowCallback: Window.Callback? = (target as AppCompatDelegateImpl).mWindow.getCallback()
                if (windowCallback != null) {
                    windowCallback.onMenuOpened(108, e)
                    return true
                }
                return true
            }
        }
    }

    /**
     * Written as a hand-rolled suspend state machine over the IntArrayFlow target: label 0
     * collects the flow into collector, and a later resumption with label 1 throws.
     */
    fun startCoroutineStep(
        collector: FlowCollector,
        completion: BaseContinuation,
    ) {
        // A continuation of this function that is being resumed carries the top bit in its label.
        val continuation: CollectContinuation
        if (completion is CollectContinuation) {
            val existing = completion
            // Adding Int.MIN_VALUE clears the top bit by wrapping around, so for example
            // 0x80000001 becomes 1 and the resumed state is kept.
            if ((existing.label and Int.MIN_VALUE) != 0) {
                existing.label += Int.MIN_VALUE
                continuation = existing
            } else {
                continuation = CollectContinuation(this, completion)
            }
        } else {
            continuation = CollectContinuation(this, completion)
        }
        val obj = continuation.result
        val label = continuation.label
        if (label == 0) {
            ResultUtils.throwOnFailure(obj)
            val flow = this.target as IntArrayFlow
            // Label 1 is set before collecting, so a resumption after collect suspends lands in
            // the second branch.
            continuation.label = 1
            flow.collect(collector, continuation)
        } else if (label == 1) {
            ResultUtils.throwOnFailure(obj)
            throw TypedException(3, 0.toByte())
        } else {
            ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
            return
        }
    }

    /**
     * Scans the encoder list in registration order and returns the first encoder whose data class
     * is the same as c or a supertype of it; null if none fits. It locks on this, as releaseBuffer
     * does.
     */
    fun findFactory(c: Class<*>): Encoder? =
        synchronized(this) {
            val arrayList = this.target as ArrayList<*>

            for (i in 0..<arrayList.size) {
                val entry = arrayList[i] as EncoderEntry
                if (entry.dataClass.isAssignableFrom(c)) {
                    return entry.encoder
                }
            }
            null
        }

    /**
     * Clears the parser's data and header references before returning it to the pool, so a reused
     * parser does not keep old bytes.
     */
    fun releaseBuffer(partialBuffer: HeaderParser) {
        synchronized(this) {
            partialBuffer.rawData = null
            partialBuffer.header = null
            val arrayDeque = this.target as ArrayDeque<HeaderParser>
            arrayDeque.offer(partialBuffer)
        }
    }

    /**
     * Reports the child as detached and stops its animation before removing it; when no child
     * exists at the index, only removeViewAt runs.
     */
    fun removeViewAtIndex(index: Int) {
        val recyclerView = this.target as RecyclerView
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    @Throws(IOException::class)
    fun writeMessage(
        number: Int,
        obj: Any?,
        schema: Schema,
    ) {
        val output = this.target as CodedOutputStream
        val message = obj
        // Writes a tag of type 3 before the schema's output and a tag of type 4 after it, both
        // with the same field number, so the message is framed as a group.
        output.writeTag(number, 3)
        schema.writeTo(message, output.wrapper)
        output.writeTag(number, 4)
    }

    companion object {
        /**
         * Projection used by queryThumbnail to read only the _data column.
         */
        @JvmField
        val dataProjection: Array<String> = arrayOf("_data")
    }

    constructor(capacity: Int) {
        // Kind 18 wraps a zero-filled int array of the given capacity in a flow that
        // startCoroutineStep collects.
        this.kind = 18
        this.target = IntArrayFlow(IntArray(capacity))
    }

    constructor(inputStream: InputStream, arrayPool: ArrayPool) {
        this.kind = 15
        this.target = RecyclableBufferedInputStream(inputStream, arrayPool)
        val stream = (this.target as RecyclableBufferedInputStream)
        // The mark lets resetStream rewind the stream, as long as no more than this read limit has
        // been consumed.
        stream.mark(5242880)
    }

    constructor(instance: ListenerOwner, holder: CallbackTarget) {
        // Kind 27 stores only the callback holder; instance is only checked for null.
        this.kind = 27
        this.target = holder
        Objects.requireNonNull(instance)
    }

    constructor(request: SessionRequest, str: String) {
        this.kind = 8
        this.target = request
    }

    /**
     * The marker byte only selects this overload. Kind 14 has no target, kind 21 starts an empty
     * encoder list for findFactory, and any other kind starts an empty parser pool for
     * releaseBuffer.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            14 -> {
                this.target = null
            }

            21 -> {
                this.target = java.util.ArrayList<EncoderEntry>()
            }

            else -> {
                this.target = ArrayDeque<HeaderParser>(0)
            }
        }
    }

    /**
     * Accepts any kind and target pair as they are given, with no check that they match.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
}
