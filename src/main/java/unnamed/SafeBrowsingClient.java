package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import j$.util.DesugarCollections;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Collects safe browsing threat entries into a report and schedules its upload. */
public final class SafeBrowsingClient {

  /** The Android app context. */
  public final Context appContext;

  /** The header names that may be included in a report (never cookie). */
  public final HashSet<String> allowedKeys;

  /** Threat entry builders keyed by URL. */
  public final LinkedHashMap<String, ThreatInfoMessageBuilder> entries;

  /** The base message of the request. */
  public final SafeBrowsingRequestBuilder requestBuilder;

  public final SafeBrowsingConfig config;

  public boolean ready = false;

  /** Set once an entry of threat type 3 has been added. */
  public boolean threatSent = false;

  public final ArrayList pendingRequests = new ArrayList<>();

  public final ArrayList pendingCallbacks = new ArrayList<>();

  /** A lock on the SafeBrowsingClient instance. */
  public final Object lock = new Object();

  /** Futures of the scheduled uploads. */
  public static final List<ListenableFuture<?>> pendingFutures =
      DesugarCollections.synchronizedList(new ArrayList<ListenableFuture<?>>());

  public boolean started;

  /**
   * Constructor.
   *
   * @param context the android app context
   * @param clientInfo the metadata about the client
   * @param browsingConfig the safe browsing config
   * @param sessionToken the session token
   */
  public SafeBrowsingClient(
      Context context,
      ClientInfo clientInfo,
      SafeBrowsingConfig browsingConfig,
      String sessionToken) {

    // Checked first because the allowed-header loop below reads config.
    Checks.checkNotNull(browsingConfig, "SafeBrowsing config is not present.");

    // Keeps the application context when there is one, so the client does not hold the caller's
    // context; otherwise falls back to the one given.
    this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.entries = new LinkedHashMap<>();
    this.config = browsingConfig;

    this.allowedKeys = new HashSet<>();
    // Names are lowercased so that header matching in addEntry ignores case.
    for (String key : (List<String>) config.allowedHeaders) {
      allowedKeys.add(key.toLowerCase(Locale.ENGLISH));
    }
    // Removed after lowercasing, so cookie is never reported even when the config lists it.
    allowedKeys.remove("cookie".toLowerCase(Locale.ENGLISH));

    // Initialize request.
    this.requestBuilder = SafeBrowsingRequest.newBuilder();
    // Every write to a builder's instance follows copyOnWrite(); keep that pairing for any new
    // setter.
    requestBuilder.copyOnWrite();
    ((SafeBrowsingRequest) requestBuilder.instance).setType(9);
    // The same token fills both the session and the original token; null leaves both unset.
    if (sessionToken != null) {
      requestBuilder.copyOnWrite();
      ((SafeBrowsingRequest) requestBuilder.instance).setSessionToken(sessionToken);
      requestBuilder.copyOnWrite();
      ((SafeBrowsingRequest) requestBuilder.instance).setOriginalSessionToken(sessionToken);
    }

    MessageBuilder clientBuilder = ClientInfoMessage.newBuilder();
    String version = config.apiClientVersion;
    if (version != null) {
      clientBuilder.copyOnWrite();
      ((ClientInfoMessage) clientBuilder.instance).setVersion(version);
    }
    ClientInfoMessage clientMessage = (ClientInfoMessage) clientBuilder.build();
    requestBuilder.copyOnWrite();
    ((SafeBrowsingRequest) requestBuilder.instance).setClientInfo(clientMessage);

    MessageBuilder deviceBuilder = DeviceInfoMessage.newBuilder();
    boolean limited = LimitAdTrackingChecker.getInstance(appContext).isLimited();
    deviceBuilder.copyOnWrite();
    ((DeviceInfoMessage) deviceBuilder.instance).setLimitAdTracking(limited);
    String channel = clientInfo.channel;
    if (channel != null) {
      deviceBuilder.copyOnWrite();
      ((DeviceInfoMessage) deviceBuilder.instance).setChannel(channel);
    }
    long macroLifespanSeconds = ConfigDefaults.getTimeToDeleteMacro(appContext);

    // Zero or a negative lifespan leaves the field unset.
    if (macroLifespanSeconds > 0) {
      deviceBuilder.copyOnWrite();
      ((DeviceInfoMessage) deviceBuilder.instance).setMacroLifespanSeconds(macroLifespanSeconds);
    }
    DeviceInfoMessage deviceMessage = (DeviceInfoMessage) deviceBuilder.build();
    requestBuilder.copyOnWrite();
    ((SafeBrowsingRequest) requestBuilder.instance).setDeviceInfo(deviceMessage);
  }

  /**
   * Sets (or clears if passed null) the token of the request.
   *
   * @param token the token to be used, or null to clear
   */
  public void setSessionToken(String token) {
    // The lock serialises writes to requestBuilder with addEntry and scheduleUpload.
    synchronized (lock) {
      if (token == null) {
        requestBuilder.copyOnWrite();
        ((SafeBrowsingRequest) requestBuilder.instance).clearActiveToken();
      } else {
        requestBuilder.copyOnWrite();
        ((SafeBrowsingRequest) requestBuilder.instance).setActiveToken(token);
      }
    }
  }

  /** Adds an entry for the URL, or raises an existing one to threat type 3. */
  public void addEntry(String resourceUrl, Map<String, String> responseHeaders, int threatType) {
    synchronized (lock) {
      // Set even when the URL is already present.
      if (threatType == 3) {
        threatSent = true;
      }

      // A URL is added only once. Later calls never change its headers or index and can only raise
      // its type to 4.
      if (!entries.containsKey(resourceUrl)) {
        ThreatInfoMessageBuilder threatBuilder = ThreatInfoMessage.newBuilder();

        // Threat types 0 to 3 are reported as 1 to 4; other types stay unset.
        int reportedType;
        switch (threatType) {
          case 0:
            reportedType = 1;
            break;
          case 1:
            reportedType = 2;
            break;
          case 2:
            reportedType = 3;
            break;
          case 3:
            reportedType = 4;
            break;
          default:
            reportedType = 0;
            break;
        }
        if (reportedType != 0) {
          threatBuilder.copyOnWrite();
          ((ThreatInfoMessage) threatBuilder.instance).setThreatType(reportedType);
        }

        // The index is the number of earlier entries, so the first URL gets 0 and the second gets
        // 1.
        int index = entries.size();
        threatBuilder.copyOnWrite();
        ((ThreatInfoMessage) threatBuilder.instance).setIndex(index);
        threatBuilder.copyOnWrite();
        ((ThreatInfoMessage) threatBuilder.instance).setUrl(resourceUrl);
        MessageBuilder headersBuilder = ThreatEntryMessage.newBuilder();
        // With no allowed names or null headers, an empty headers message is still attached.
        if (!allowedKeys.isEmpty() && responseHeaders != null) {
          for (Map.Entry<String, String> headerEntry : responseHeaders.entrySet()) {
            // Null names and values become empty, and empty ones are stored as ByteSeq.EMPTY.
            String name = headerEntry.getKey() != null ? headerEntry.getKey() : "";
            String value = headerEntry.getValue() != null ? headerEntry.getValue() : "";

            // Locale.ENGLISH keeps lowercasing independent of the device locale, for example
            // Turkish dotted and dotless i.
            String normalizedName = name.toLowerCase(Locale.ENGLISH);
            // Only allowed headers are included in the report.
            if (allowedKeys.contains(normalizedName)) {
              MessageBuilder b = ThreatEntry.newBuilder();
              b.copyOnWrite();
              ((ThreatEntry) b.instance).setName(
                  name.isEmpty() ? ByteSeq.EMPTY : new ArrayByteSeq(name.getBytes(StandardCharsets.UTF_8)));
              b.copyOnWrite();
              ((ThreatEntry) b.instance).setValue(
                  value.isEmpty() ? ByteSeq.EMPTY : new ArrayByteSeq(value.getBytes(StandardCharsets.UTF_8)));
              ThreatEntry header = (ThreatEntry) b.build();
              headersBuilder.copyOnWrite();
              ((ThreatEntryMessage) headersBuilder.instance).addHeader(header);
            }
          }
        }
        ThreatEntryMessage headers = (ThreatEntryMessage) headersBuilder.build();
        threatBuilder.copyOnWrite();
        ((ThreatInfoMessage) threatBuilder.instance).setHeaders(headers);
        entries.put(resourceUrl, threatBuilder);
      } else if (threatType == 3) {
        // An already added item that is now reported with threat type 3 is raised to it.
        ThreatInfoMessageBuilder threatBuilder = entries.get(resourceUrl);
        // Overwrites whatever type the entry had, including an unset one.
        threatBuilder.copyOnWrite();
        ((ThreatInfoMessage) threatBuilder.instance).setThreatType(4);
      }
    }
  }

  /** Schedule upload. */
  public void scheduleUpload() {
    synchronized (lock) {
      entries.keySet();
      // The request is built on the background executor, starting from an empty map.
      ChainedFuture requestBuilt =
          FutureUtils.transform(
              FutureUtils.immediateFuture(Collections.EMPTY_MAP),
              new ApplyFunction(1, this),
              ExecutorHolder.background);
      // The upload future fails if building takes longer than 10 seconds.
      ListenableFuture<?> uploadingFuture =
          FutureUtils.withTimeout(requestBuilt, 10L, TimeUnit.SECONDS, ExecutorHolder.scheduler);
      // UploadTask runs once building completes and is handed the timed future.
      requestBuilt.addListener(
          new CallbackRunnable(0, requestBuilt, new UploadTask(5, this, uploadingFuture)),
          ExecutorHolder.background);
      // The list is static, so it holds futures from every instance.
      pendingFutures.add(uploadingFuture);
    }
  }

}
