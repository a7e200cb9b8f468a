/*
 * Packs many unrelated helpers into one class. The constructor chosen sets kind and fills the
 * untyped primary and secondary slots, and each method casts those slots to the types it expects.
 * A method therefore works only on a wrapper built by a matching constructor, and otherwise fails
 * at the cast or on a null slot. The billing-logging methods share a StateMessage in primary and
 * an EventSink in secondary, and some of them replace primary with an updated state, so later
 * events carry the change. Other roles cover a saved-state store, per-key counted locks, lazily
 * filled channel slots, EditText input helpers, a size-based cipher choice, transport backend
 * discovery and preference-gated vibration.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.managers.ContextManager;

import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class MultiRoleWrapper
  implements ProviderOwner, ServiceAware, StateHolderApi, ReportSink, CipherProvider, Connectable, KeyValueStore
{
  /**
   * Only the constructors and toString read kind, and toString treats only kind 7 specially; the
   * other methods rely on the slot types instead.
   */
  public final int kind;
  /**
   * The runtime types of both slots are fixed by the constructor used, and they must match the
   * casts in whichever method is later called.
   */
  public Object primary;
  public Object secondary;

  /**
   * Kind 9 gets preferences plus the system vibrator, which may be null. Kind 19 gets a copy of
   * StateDefaults.initial's set and a 10-element copy of its long array, truncated or zero-padded.
   * Any other kind gets an empty lock map and a ReleasePool of size 11, as releaseLock expects.
   */
  public MultiRoleWrapper(int kind)
  {
    this.kind = kind;
    switch (kind)
    {
    case 9:
      primary = ContextManager.appContext.getApplicationContext().getSharedPreferences("31VBhR66hv", 0);
      secondary = (Vibrator) ContextManager.appContext.getApplicationContext().getSystemService("vibrator");
      return;
    case 19:
      {
        MultiRoleWrapper initial = StateDefaults.initial;
        primary = new StateSet((StateSet) initial.primary);
        secondary = Arrays.copyOf((long[]) initial.secondary, 10);
        return;
      }
    default:
      primary = new HashMap<>();
      secondary = new ReleasePool(11);
      return;
    }
  }

  public MultiRoleWrapper(int kind, Object primary, Object secondary)
  {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Sets only kind, and both slots stay null.
   */
  public MultiRoleWrapper(int kind, boolean flag)
  {
    this.kind = kind;
  }

  /**
   * Kind 6 holds the context for getBackendFactory and leaves the backend cache null, so the first
   * lookup builds it. Any other kind pairs a TaskProvider with the process-wide AdManager, which
   * is created lazily under the class lock so concurrent callers share one instance.
   */
  public MultiRoleWrapper(Context context, int kind)
  {
    this.kind = kind;
    switch (kind)
    {
    case 6:
      secondary = null;
      primary = context;
      return;
    default:
      {
        ConfigDefaults defaults = ConfigDefaults.DEFAULT;
        primary = new TaskProvider(context, defaults);
        AdManager manager;
        synchronized (AdManager.class)
        {
          if (AdManager.instance == null) {
            AdManager.instance = new AdManager(context.getApplicationContext(), 0);
          }
          manager = AdManager.instance;
        }
        secondary = manager;
        return;
      }
    }
  }

  /**
   * Always kind 15. If transport setup throws, the sink is kept but marked disabled instead of
   * failing construction.
   */
  public MultiRoleWrapper(Context context, StateMessage state)
  {
    kind = 15;
    EventSink sink = new EventSink(11);
    try
    {
      TransportRuntime.initialize(context);
      sink.transport = TransportRuntime.getInstance().newFactory(TransportDestinations.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new IntTransformer(18));
    }
    catch (Throwable e)
    {
      sink.disabled = true;
    }
    secondary = sink;
    primary = state;
  }

  public MultiRoleWrapper(EditText editText)
  {
    kind = 2;
    primary = editText;
    secondary = new ModalHolder(editText);
  }

  public MultiRoleWrapper(DBManager dbManager)
  {
    kind = 0;
    primary = dbManager;
    secondary = new IntCache(2);
  }

  /**
   * Only secondary is set, so primary stays null and toString prints "[ ] null" for this kind.
   */
  public MultiRoleWrapper(ProviderRef providerRef)
  {
    kind = 7;
    secondary = providerRef;
  }

  /**
   * The first argument goes to secondary here, the opposite of the three-argument constructor.
   */
  public MultiRoleWrapper(Object secondary, Object primary, int kind, boolean flag)
  {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * The first argument is not stored.
   */
  public MultiRoleWrapper(Object ignored, Object primary, Object secondary, int kind)
  {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * The 4-byte BitReader is a scratch buffer that consume refills for every 4-byte entry.
   */
  public MultiRoleWrapper(SectionTable sectionTable)
  {
    kind = 11;
    secondary = sectionTable;
    primary = new BitReader(4, new byte[4]);
  }

  public MultiRoleWrapper(SavedStateStore savedStateStore)
  {
    kind = 8;
    primary = savedStateStore;
  }

  /**
   * Slots start null and are filled lazily by the getOrCreate methods; every index passed to them
   * must be below size.
   */
  public MultiRoleWrapper(ChannelFactory channelFactory, int size)
  {
    kind = 22;
    secondary = channelFactory;
    primary = new AtomicReferenceArray<>(size);
  }

  /**
   * Builds a type-4 event with the result-update action, adding response code and debug message
   * only for a non-null result, then wraps it with the stored state and logs it. A timeMillis of 0
   * sends the stored state as is. A non-zero value goes only into a copy, so primary is unchanged.
   * Any Throwable in either stage ends the call without logging.
   */
  public void logBillingResultUpdate(BillingResponse result, long timeMillis)
  {
    MessageBuilder3 eventBuilder;
    RequestMessageBuilder requestBuilder;
    try
    {
      eventBuilder = BillingEvent.newBuilder();
      // copyOnWrite precedes every write to a builder's instance, here and below, because the
      // static setters write the instance directly rather than going through the builder.
      eventBuilder.copyOnWrite();
      BillingEvent.setEventType((BillingEvent) eventBuilder.instance, 4);
      BillingActionType action = BillingActionType.IN_APP_BILLING_RESULT_UPDATE_ACTION;
      eventBuilder.copyOnWrite();
      BillingEvent.setActionType((BillingEvent) eventBuilder.instance, action);
      if (result != null)
      {
        MessageBuilder3 resultBuilder = ResultInfoMessage.newBuilder();
        int responseCode = result.responseCode;
        resultBuilder.copyOnWrite();
        ResultInfoMessage.setResponseCode((ResultInfoMessage) resultBuilder.instance, responseCode);
        String debugMessage = result.debugMessage;
        resultBuilder.copyOnWrite();
        ResultInfoMessage.setDebugMessage((ResultInfoMessage) resultBuilder.instance, debugMessage);
        eventBuilder.copyOnWrite();
        BillingEvent.setResultInfo((BillingEvent) eventBuilder.instance, (ResultInfoMessage) resultBuilder.build());
      }
      requestBuilder = RequestMessage.newBuilder();
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
    // Reached only if the event was fully built, so a failed build never sends a half-filled
    // request.
    StateMessage state = (StateMessage) primary;
    try
    {
      if (timeMillis != 0L)
      {
        StateMessageBuilder stateBuilder = (StateMessageBuilder) state.toBuilder();
        stateBuilder.setTimeMillis(timeMillis);
        state = (StateMessage) stateBuilder.build();
      }
      requestBuilder.setState(state);
      requestBuilder.copyOnWrite();
      RequestMessage.setBillingEvent((RequestMessage) requestBuilder.instance, (BillingEvent) eventBuilder.build());
      RequestMessage request = (RequestMessage) requestBuilder.build();
      ((EventSink) secondary).log(request);
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
    }
  }

  /**
   * Sends a type-2 event carrying status with the stored state unchanged. BillingEvent.prepare
   * runs on the instance before type and status are set.
   */
  public void sendEvent(EventStatus status)
  {
    try
    {
      RequestMessageBuilder requestBuilder = RequestMessage.newBuilder();
      requestBuilder.setState((StateMessage) primary);
      MessageBuilder3 eventBuilder = BillingEvent.newBuilder();
      eventBuilder.copyOnWrite();
      BillingEvent.prepare((BillingEvent) eventBuilder.instance);
      eventBuilder.copyOnWrite();
      BillingEvent.setEventType((BillingEvent) eventBuilder.instance, 2);
      eventBuilder.copyOnWrite();
      BillingEvent.setStatus((BillingEvent) eventBuilder.instance, status);
      requestBuilder.copyOnWrite();
      RequestMessage.setBillingEvent((RequestMessage) requestBuilder.instance, (BillingEvent) eventBuilder.build());
      RequestMessage request = (RequestMessage) requestBuilder.build();
      ((EventSink) secondary).log(request);
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
  }

  /**
   * Logs the purchase alongside the stored state; a null secondary or wrong slot type is caught
   * like any other Throwable.
   */
  public void logPurchase(PurchaseInfo purchase)
  {
    try
    {
      EventSink sink = (EventSink) secondary;
      RequestMessageBuilder requestBuilder = RequestMessage.newBuilder();
      requestBuilder.setState((StateMessage) primary);
      requestBuilder.copyOnWrite();
      RequestMessage.setPurchase((RequestMessage) requestBuilder.instance, purchase);
      sink.log((RequestMessage) requestBuilder.build());
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
  }

  /**
   * Common sender for the timed-event methods below. A null event is dropped before anything is
   * built, and the state argument is used instead of primary.
   */
  public void sendBillingEvent(TimedEvent event, StateMessage state)
  {
    if (event == null) {
      return;
    }
    try
    {
      RequestMessageBuilder requestBuilder = RequestMessage.newBuilder();
      requestBuilder.setState(state);
      requestBuilder.copyOnWrite();
      RequestMessage.setTimedEvent((RequestMessage) requestBuilder.instance, event);
      RequestMessage request = (RequestMessage) requestBuilder.build();
      ((EventSink) secondary).log(request);
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
  }

  /**
   * Same shape as sendBillingEvent, but it attaches a query; a null query sends nothing.
   */
  public void logQuery(QueryInfo query, StateMessage state)
  {
    if (query == null) {
      return;
    }
    try
    {
      RequestMessageBuilder requestBuilder = RequestMessage.newBuilder();
      requestBuilder.setState(state);
      requestBuilder.copyOnWrite();
      RequestMessage.setQuery((RequestMessage) requestBuilder.instance, query);
      ((EventSink) secondary).log((RequestMessage) requestBuilder.build());
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
  }

  /**
   * Failure path of the lookup whose query string is in primary. Results are still built, with a
   * null value, and passed on with null extras, so the callback always gets a list.
   */
  @Override
  public void onFailure(Throwable e)
  {
    ResultListController controller = (ResultListController) secondary;
    ArrayList results = controller.resultBuilder.buildResults(controller.source, controller.config, false, (String) primary, null, controller.getItems(), controller.filter, controller.formatter);
    controller.callback.onResults(results, null);
  }

  @Override
  public void onAdLoadFailed(MediationError error)
  {
    try
    {
      // Keeps the RemoteException handler below reachable for the compiler.
      if (false) {
        throw (RemoteException) null;
      }
      // Any RuntimeException from the casts or the listener is not caught here; only
      // RemoteException is.
      String canonicalName = ((MediationAdapterWrapper) secondary).adapter.getClass().getCanonicalName();
      int code = error.code;
      String message = (String) error.message;
      String domain = (String) error.domain;
      // The capacity is the four value lengths plus the literal lengths 41, 17 and 16, where
      // String.valueOf turns null into "null". For example, a name of 20 chars, code 3, message
      // "x" and a null domain give 20+41+1+17+1+16+4 = 100.
      int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
          + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
      AdLog.warn(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
          .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
      // The listener is told three ways, in this order: as error info, as code plus message, then
      // as code alone.
      MediationAdListener listener = (MediationAdListener) primary;
      listener.onAdFailedToLoadWithError(error.toErrorInfo());
      listener.onAdFailedToLoadWithCode(code, message);
      listener.onAdFailedToLoad(code);
      return;
    }
    catch (RemoteException e)
    {
      int level = AdLog.level;
      return;
    }
  }

  @Override
  public void onConnectionFailed(ConnectionStatus status)
  {
    // The future fails while the connection holder's lock is held.
    synchronized (((ServiceConnectionHolder) secondary).lock)
    {
      ((androidx.concurrent.futures.ResolvableFuture) primary).setException(new RuntimeException("Connection failed."));
      return;
    }
  }

  /**
   * Inputs of at most 64 bytes go to the SmallKeyCipher in primary, and longer ones to the
   * LargeKeyCipher in secondary; for example, 64 bytes uses primary and 65 uses secondary. data
   * must be non-null because its length is read first.
   */
  @Override
  public byte[] transform(int mode, byte[] data)
    throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException
  {
    if (data.length <= 64) {
      return ((SmallKeyCipher) primary).transform(mode, data);
    }
    return ((LargeKeyCipher) secondary).transform(mode, data);
  }

  @Override
  public void noop(JniJavaCallbacksHandler handler, ChainedAppendable appendable, BatchingProgress progress) {}

  /**
   * Reads and removes one key from the restored bundle; a missing key yields null. Once the bundle
   * is empty, the store's reference is cleared, so later calls return null at once. Before the
   * store is restored, it reports through ErrorLogger and returns null.
   */
  public Bundle consumeRestoredState(String key)
  {
    SavedStateStore store = (SavedStateStore) primary;
    if (store.restored)
    {
      Bundle restoredState = store.restoredState;
      if (restoredState == null) {
        return null;
      }
      Bundle bundle = restoredState.containsKey(key) ? BundleReader.readBundle(key, restoredState) : null;
      restoredState.remove(key);
      if (restoredState.isEmpty()) {
        store.restoredState = null;
      }
      return bundle;
    }
    ErrorLogger.report("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
    return null;
  }

  @Override
  public DelegateOwner getDelegate()
  {
    return (DelegateOwner) secondary;
  }

  /**
   * Chains an identity continuation on the direct executor. task.getClass() throws
   * NullPointerException early if getTask returned null.
   */
  @Override
  public PendingTask initAsync()
  {
    PendingTask task = ((TaskProvider) primary).getTask();
    PendingTask.TaskStep continuation = t -> t;
    task.getClass();
    return task.continueWithTask(ExecutorConfig.directExecutor, continuation);
  }

  /**
   * Builds, on the first call only, a map from backend name to factory class name, read from the
   * meta-data of the TransportBackendDiscovery service, and caches it in secondary even when it is
   * empty. Unknown names, and classes that cannot be loaded or instantiated, give null.
   */
  public CctBackendFactory getBackendFactory(String name)
  {
    if ((Map) secondary == null)
    {
      Context context = (Context) primary;
      BaseBundle metaData;
      try
      {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null)
        {
          ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
              TransportBackendDiscovery.class), 128);
          if (serviceInfo != null) {
            metaData = serviceInfo.metaData;
          } else {
            metaData = null;
          }
        }
        else
        {
          metaData = null;
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        metaData = null;
      }
      Map backends;
      if (metaData == null)
      {
        backends = Collections.EMPTY_MAP;
      }
      else
      {
        HashMap found = new HashMap<>();
        // Keys must start with "backend:", and the rest of the key is the class. For example,
        // "backend:pkg.Factory" = "cct, legacy" maps both "cct" and "legacy" to "pkg.Factory".
        for (String key : metaData.keySet())
        {
          Object value = metaData.get(key);
          if (value instanceof String && key.startsWith("backend:"))
          {
            // A limit of -1 keeps trailing empty entries, so "a,b," gives three parts; the isEmpty
            // check then drops the blank one.
            String[] names = ((String) value).split(",", -1);
            for (String entry : names)
            {
              String trimmed = entry.trim();
              if (!trimmed.isEmpty()) {
                found.put(trimmed, key.substring(8));
              }
            }
          }
        }
        backends = found;
      }
      secondary = backends;
    }
    String className = (String) ((Map) secondary).get(name);
    if (className == null) {
      return null;
    }
    try
    {
      return Class.forName(className).asSubclass(CctBackendFactory.class)
          .getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e)
    {
      new StringBuilder("Class ").append(className).append(" is not found.");
    }
    catch (IllegalAccessException e)
    {
      new StringBuilder("Could not instantiate ").append(className).append(".");
    }
    catch (InstantiationException e)
    {
      new StringBuilder("Could not instantiate ").append(className).append(".");
    }
    catch (NoSuchMethodException e)
    {
      "Could not instantiate ".concat(className);
    }
    catch (InvocationTargetException e)
    {
      "Could not instantiate ".concat(className);
    }
    return null;
  }

  /**
   * Number listeners and already wrapped listeners pass through unchanged, null stays null, and
   * anything else is wrapped. The getClass call throws first if the holder's value is null.
   */
  public KeyListener wrapKeyListener(KeyListener listener)
  {
    if (!(listener instanceof NumberKeyListener))
    {
      ((BannerHolder) ((ModalHolder) secondary).value).getClass();
      if (listener instanceof KeyListenerWrapper) {
        return listener;
      }
      if (listener == null) {
        return null;
      }
      if (listener instanceof NumberKeyListener) {
        return listener;
      }
      return new KeyListenerWrapper(listener);
    }
    return listener;
  }

  /**
   * Scans the providers under the store lock for the entry with the handles key and returns its
   * provider, or null once the iterator runs out.
   */
  public SavedStateProvider getSavedStateHandlesProvider()
  {
    SavedStateStore store = (SavedStateStore) primary;
    synchronized (store.lock)
    {
      Iterator iterator = store.providers.entrySet().iterator();
      SavedStateProvider provider;
      do
      {
        boolean hasNext = iterator.hasNext();
        provider = null;
        if (!hasNext) {
          return provider;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        SavedStateProvider value = (SavedStateProvider) entry.getValue();
        if (ObjectUtils.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
          provider = value;
        }
      } while (provider == null);
      return provider;
    }
  }

  /**
   * Any Throwable from refresh is wrapped in ChainedError and rethrown as LoadException carrying
   * the original cause. Exceptions from the casts or applyFlag propagate unchanged.
   */
  @Override
  public void startEngine(boolean flag, Context context, ConfigSource source)
    throws LoadException
  {
    try
    {
      EngineConnector connector = (EngineConnector) ((ComponentHolder) primary).connector;
      connector.applyFlag(flag);
      try
      {
        connector.delegate.refresh();
        return;
      }
      catch (Throwable e)
      {
        throw new ChainedError(e);
      }
    }
    catch (ChainedError error)
    {
      int level = AdLog.level;
      int levelAgain = AdLog.level;
      throw new LoadException(error.getCause());
    }
  }

  /**
   * Attribute index 14 defaults to true when absent. The array is recycled in finally, so it is
   * released even if reading throws, and the flag is applied only after that.
   */
  public void readAttributes(AttributeSet set, int defStyleAttr)
  {
    TypedArray array = ((EditText) primary).getContext().obtainStyledAttributes(set, StyleableAttrs.EDIT_TEXT, defStyleAttr, 0);
    boolean enabled;
    try
    {
      enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
    }
    finally
    {
      array.recycle();
    }
    setEnabledFlag(enabled);
  }

  /**
   * A null connection gives null. An existing SafeInputConnection is returned as is, and any other
   * connection is wrapped with the banner's EditText and the editor info.
   */
  public SafeInputConnection createInputConnection(InputConnection connection, EditorInfo info)
  {
    ModalHolder holder = (ModalHolder) secondary;
    InputConnection result;
    if (connection == null)
    {
      holder.getClass();
      result = null;
    }
    else
    {
      BannerHolder banner = (BannerHolder) holder.value;
      banner.getClass();
      result = !(connection instanceof SafeInputConnection) ? new SafeInputConnection((EditText) banner.editText, connection, info) : connection;
    }
    return (SafeInputConnection) result;
  }

  /**
   * Parses a table whose first byte must be 0 and whose second byte has its top bit set; the
   * second byte is not read if the first is non-zero. After skipping 6 bytes, the rest is read as
   * 4-byte entries, and a partial tail is ignored, so 14 bytes left give 3 entries.
   */
  @Override
  public void consume(ParsableBuffer data)
  {
    SectionTable table = (SectionTable) secondary;
    if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0)
    {
      data.skipBytes(6);
      int count = data.bytesLeft() / 4;
      for (int index = 0; index < count; index++)
      {
        BitReader reader = (BitReader) primary;
        data.readBytes(reader.data, 0, 4);
        reader.setPosition(0);
        // Each entry is a 16-bit number, 3 skipped bits and a 13-bit id. Entries numbered 0 are
        // skipped, and others add a SectionReader for the id unless one already exists.
        int entryNumber = reader.readBits(16);
        reader.skipBits(3);
        if (entryNumber == 0)
        {
          reader.skipBits(13);
        }
        else
        {
          int sectionId = reader.readBits(13);
          if (table.sectionReaders.get(sectionId) == null)
          {
            SectionReader sectionReader = new SectionReader(new PmtReader(table, sectionId));
            table.sectionReaders.put(sectionId, sectionReader);
          }
        }
      }
      // Reader 0 is removed after every entry has been handled.
      table.sectionReaders.remove(0);
    }
  }

  /**
   * getClass rejects a null provider. A duplicate key throws and leaves the earlier provider
   * registered.
   */
  public void registerSavedState(String key, SavedStateProvider provider)
  {
    provider.getClass();
    SavedStateStore store = (SavedStateStore) primary;
    synchronized (store.lock)
    {
      if (store.providers.containsKey(key)) {
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
      }
      store.providers.put(key, provider);
    }
  }

  /**
   * Decrements the key's interest count under this object's monitor. At 0 the entry is removed,
   * checked to be the same lock and returned to the pool; for example, 2 becomes 1 and the entry
   * stays, while 1 becomes 0 and the entry is removed. A count below 1 throws. The lock itself is
   * unlocked only after the monitor is left.
   */
  public void releaseLock(String key)
  {
    KeyedLock keyedLock;
    synchronized (this)
    {
      keyedLock = (KeyedLock) ((HashMap) primary).get(key);
      NullChecks.checkNotNull(keyedLock, "Argument must not be null");
      int count = keyedLock.interestedThreads;
      if (count < 1) {
        throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
            + ", interestedThreads: " + keyedLock.interestedThreads);
      }
      if ((keyedLock.interestedThreads = count - 1) == 0)
      {
        KeyedLock removed = (KeyedLock) ((HashMap) primary).remove(key);
        if (!removed.equals(keyedLock)) {
          throw new IllegalStateException("Removed the wrong lock, expected to remove: " + keyedLock
              + ", but actually removed: " + removed + ", safeKey: " + key);
        }
        ((ReleasePool) secondary).release(removed);
      }
    }
    keyedLock.lock.unlock();
  }

  /**
   * Works only while saving is allowed. It creates the registry on first use, checks that
   * RecreationTarget has a no-argument constructor, and adds its class name to an
   * insertion-ordered set, so repeated calls add it once.
   */
  public void registerForRecreation()
  {
    if (((SavedStateStore) primary).savingAllowed)
    {
      RecreationRegistry registry = (RecreationRegistry) secondary;
      secondary = registry == null ? new RecreationRegistry(this) : registry;
      try
      {
        RecreationTarget.class.getDeclaredConstructor();
      }
      catch (NoSuchMethodException e)
      {
        throw new IllegalArgumentException("Class " + RecreationTarget.class.getSimpleName()
            + " must have default constructor in order to be automatically recreated", e);
      }
      RecreationRegistry current = (RecreationRegistry) secondary;
      if (current != null)
      {
        String name = RecreationTarget.class.getName();
        ((LinkedHashSet) current.classNames).add(name);
      }
      return;
    }
    ErrorLogger.report("Can not perform this action after onSaveInstanceState");
  }

  /**
   * Does nothing when the flag is unchanged. On a change, any init callback is removed from the
   * shared registry under its write lock before the flag is stored, and enabling then pushes the
   * registry's current state to the target.
   */
  public void setEnabledFlag(boolean enabled)
  {
    AppCheckState state = (AppCheckState) ((BannerHolder) ((ModalHolder) secondary).value).checkState;
    if (state.enabled != enabled)
    {
      if (state.initCallback != null)
      {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        InitCallback callback = state.initCallback;
        registry.getClass();
        ArgChecks.checkNotNull(callback, "initCallback cannot be null");
        ReentrantReadWriteLock lock = registry.lock;
        ((ReadWriteLock) lock).writeLock().lock();
        try
        {
          registry.callbacks.remove(callback);
        }
        finally
        {
          ((ReadWriteLock) lock).writeLock().unlock();
        }
      }
      state.enabled = enabled;
      if (enabled) {
        AppCheckState.notifyState(state.target, CallbackRegistry.getInstance().getState());
      }
    }
  }

  /**
   * Vibrates for 40 ms only when the preference is true, which is the default, and a vibrator
   * exists.
   */
  public void vibrateClick()
  {
    SharedPreferences preferences = (SharedPreferences) primary;
    int i = 0 ^ 1;
    if (preferences.getBoolean("Wwur9gLTqS", true))
    {
      Vibrator vibrator = (Vibrator) secondary;
      if (vibrator != null) {
        vibrator.vibrate(40L);
      }
    }
  }

  public void vibratePattern()
  {
    if (((SharedPreferences) primary).getBoolean("zph9mZDKMM", true))
    {
      // The pattern is a 0 ms delay, then three 200 ms pulses with 100 ms pauses between them; the
      // repeat index -1 plays it once.
      long[] pattern = {0L, 200L, 100L, 200L, 100L, 200L};
      Vibrator vibrator = (Vibrator) secondary;
      if (vibrator != null) {
        vibrator.vibrate(pattern, -1);
      }
    }
  }

  /**
   * Fills the slot lazily without locks. A channel is created after a null read, and compareAndSet
   * installs it unless another thread won; the loop retries only while the slot still reads null.
   * A losing thread returns the winner's channel and discards its own.
   */
  public Channel getOrCreateChannel(int index, String name, boolean flag)
  {
    AtomicReferenceArray channels = (AtomicReferenceArray) primary;
    Channel channel = (Channel) channels.get(index);
    if (channel == null)
    {
      FlagChannel created = ((ChannelFactory) secondary).createChannel(name, flag);
      do
      {
        if (channels.compareAndSet(index, null, created)) {
          return created;
        }
      } while (channels.get(index) == null);
      Channel existing = (Channel) channels.get(index);
      existing.getClass();
      return existing;
    }
    return channel;
  }

  /**
   * When the selected stream is a ReusableOutput, it goes into secondary and the list's first
   * stream into primary; otherwise both slots keep their values.
   */
  public void setStreams(ArrayList list)
  {
    OutputStream stream = (OutputStream) StreamSelector.select(list);
    if (stream instanceof ReusableOutput)
    {
      secondary = (ReusableOutput) stream;
      primary = (OutputStream) list.get(0);
    }
  }

  /**
   * For kind 7 with a row, the nine values give "[ v0 v1 ... v8 ] " followed by the row itself;
   * with no row, the result is "[ ] null".
   */
  @Override
  public String toString()
  {
    switch (this.kind)
    {
    case 7:
      {
        ValueRow row = (ValueRow) this.primary;
        String text = "[ ";
        if (row != null)
        {
          for (int i = 0; i < 9; i++) {
            text = StringUtil.builderOf(text).append(((ValueRow) this.primary).values[i]).append(" ").toString();
          }
        }
        return text + "] " + (ValueRow) this.primary;
      }
    default:
      return super.toString();
    }
  }

  /**
   * Same install race as getOrCreateChannel, but it builds a TimedChannel from the factory's
   * config.
   */
  public Channel getOrCreateTimedChannel(int index, long value, String name)
  {
    AtomicReferenceArray channels = (AtomicReferenceArray) primary;
    Channel channel = (Channel) channels.get(index);
    if (channel == null)
    {
      ChannelConfig config = (ChannelConfig) ((ChannelFactory) secondary).config;
      TimedChannel created = new TimedChannel(name, config, value);
      do
      {
        if (channels.compareAndSet(index, null, created)) {
          return created;
        }
      } while (channels.get(index) == null);
      Channel existing = (Channel) channels.get(index);
      existing.getClass();
      return existing;
    }
    return channel;
  }

  /**
   * Saves the new count into primary before sending, so later events carry it. The non-zero
   * timeMillis goes only into the copy that is sent.
   */
  public void sendWithDelay(TimedEvent event, int count, long timeMillis)
  {
    try
    {
      MessageBuilder3 stateBuilder = (StateMessageBuilder) ((StateMessage) primary).toBuilder();
      stateBuilder.copyOnWrite();
      StateMessage.setCount((StateMessage) stateBuilder.instance, count);
      StateMessage state = (StateMessage) stateBuilder.build();
      primary = state;
      if (timeMillis != 0L)
      {
        StateMessageBuilder timedBuilder = (StateMessageBuilder) state.toBuilder();
        timedBuilder.setTimeMillis(timeMillis);
        state = (StateMessage) timedBuilder.build();
      }
      sendBillingEvent(event, state);
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
  }

  /**
   * Same install race as getOrCreateChannel, with a NamedChannel built from the factory's config.
   */
  public Channel getOrCreateNamedChannel(int index, String name, String value)
  {
    AtomicReferenceArray channels = (AtomicReferenceArray) primary;
    Channel channel = (Channel) channels.get(index);
    if (channel == null)
    {
      ChannelConfig config = (ChannelConfig) ((ChannelFactory) secondary).config;
      NamedChannel created = new NamedChannel(name, config, value);
      do
      {
        if (channels.compareAndSet(index, null, created)) {
          return created;
        }
      } while (channels.get(index) == null);
      Channel existing = (Channel) channels.get(index);
      existing.getClass();
      return existing;
    }
    return channel;
  }

  /**
   * Same build as onFailure, but it passes the returned value and the controller's extras.
   */
  @Override
  public void onSuccess(Object result)
  {
    String query = (String) primary;
    String value = (String) result;
    ResultListController controller = (ResultListController) secondary;
    List items = controller.getItems();
    ResultFilter filter = controller.filter;
    ResultFormatter formatter = controller.formatter;
    ArrayList results = controller.resultBuilder.buildResults(controller.source, controller.config, false, query, value, items, filter, formatter);
    ResultExtras extras = controller.extras;
    controller.callback.onResults(results, extras);
  }

  /**
   * Copies the event with its metrics flag set, then sends it with the stored state, stamped with
   * timeMillis when that is non-zero. primary is not changed.
   */
  public void sendWithFlag(TimedEvent event, long timeMillis, boolean flag)
  {
    TimedEvent updated;
    try
    {
      MessageBuilder3 eventBuilder = (ItemBuilder) event.toBuilder();
      MessageBuilder3 metricsBuilder = (MetricDataBuilder) event.getMetrics().toBuilder();
      metricsBuilder.copyOnWrite();
      MetricData.setFlag((MetricData) metricsBuilder.instance, flag);
      eventBuilder.copyOnWrite();
      TimedEvent.setMetrics((TimedEvent) eventBuilder.instance, (MetricData) metricsBuilder.build());
      updated = (TimedEvent) eventBuilder.build();
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
    StateMessage state = (StateMessage) primary;
    try
    {
      if (timeMillis != 0L)
      {
        StateMessageBuilder stateBuilder = (StateMessageBuilder) state.toBuilder();
        stateBuilder.setTimeMillis(timeMillis);
        state = (StateMessage) stateBuilder.build();
      }
      sendBillingEvent(updated, state);
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
    }
  }

  /**
   * Combines sendWithDelay and sendWithFlag. The count is stored in primary first, so it stays
   * updated even if building the event copy then fails.
   */
  public void sendWithFlagAndCount(TimedEvent event, int count, long timeMillis, boolean flag)
  {
    TimedEvent updated;
    try
    {
      MessageBuilder3 stateBuilder = (StateMessageBuilder) ((StateMessage) primary).toBuilder();
      stateBuilder.copyOnWrite();
      StateMessage.setCount((StateMessage) stateBuilder.instance, count);
      primary = (StateMessage) stateBuilder.build();
      MessageBuilder3 eventBuilder = (ItemBuilder) event.toBuilder();
      MessageBuilder3 metricsBuilder = (MetricDataBuilder) event.getMetrics().toBuilder();
      metricsBuilder.copyOnWrite();
      MetricData.setFlag((MetricData) metricsBuilder.instance, flag);
      eventBuilder.copyOnWrite();
      TimedEvent.setMetrics((TimedEvent) eventBuilder.instance, (MetricData) metricsBuilder.build());
      updated = (TimedEvent) eventBuilder.build();
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
      return;
    }
    StateMessage state = (StateMessage) primary;
    try
    {
      if (timeMillis != 0L)
      {
        StateMessageBuilder timedBuilder = (StateMessageBuilder) state.toBuilder();
        timedBuilder.setTimeMillis(timeMillis);
        state = (StateMessage) timedBuilder.build();
      }
      sendBillingEvent(updated, state);
      return;
    }
    catch (Throwable e)
    {
      int code = ErrorCodes.code;
    }
  }
}
