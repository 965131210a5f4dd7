/*
 * Static entry point for logging analytics events. init validates its arguments, prepares
 * EventInfoSource, sets the build type and log level, then builds the single instance with its
 * DeliveryManager and EventDispatcher and sets up the error reporter; all other calls need that
 * instance. logEvent passes each event through offerEvent, which applies the per-session event
 * limit, updates device data from ClientEvents, serializes the event and queues it on the
 * dispatcher. Pause and resume events then stop or start the dispatcher, delivery and error
 * reporter, and the first resume records the start time.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.events.ClientEvent;
import app.analytics.events.PauseEvent;
import app.analytics.events.ResumeEvent;
import app.analytics.events.UserIdType;
import app.http.NetworkClient;
import app.http.UrlConnectionHttpClient;
import app.util5.Logger;
import app.analytics.events.LogEntries;
import app.analytics.events.LogEntry;
import app.analytics.events.SystemEvent;

public class EventSender {

    private static final String TAG = "l";

    /** The initialized singleton instance. */
    private static EventSender instance;

    /**
     * Its impressions are flushed whenever a ResumeEvent or ClientEvent is offered; init calls its
     * init after the instance is built.
     */
    private final ImpressionManager sessionResetter = new ImpressionManager();

    /** Application context. */
    private final Context appContext;

    private final NetworkClient config;
    private final DeliveryManager delivery;
    private final EventDispatcher dispatcher;

    private EventSender() {
        appContext = null;
        delivery = null;
        dispatcher = null;
        config = null;
    }

    /**
     * Public entry points call this inside their try blocks, so the NotInitializedException is
     * logged there rather than reaching the app.
     */
    private static void ensureInitialized() {
        if (instance == null) {
            throw new NotInitializedException();
        }
    }

    /**
     * Runs before the session check, so impressions are flushed even when the event itself is
     * later skipped by the limit.
     */
    private void resetSessionOnEvent(LogEntry event) {
        if (event instanceof ResumeEvent || event instanceof ClientEvent) {
            instance.sessionResetter.flushImpressions();
        }
    }

    /** Initializes UTS instance. It must be only called once in application. */
    public static synchronized void init(
            Context srcContext,
            String utsId,
            String appName,
            String appVersion,
            String appKey,
            BuildType type,
            String referrer,
            NetworkClient customConfig
    ) throws NullPointerException, IllegalArgumentException, IllegalStateException {

        // A second call returns without checking or using its arguments, so the first
        // configuration stays.
        if (instance != null) {
            Logger.debug(TAG, "uts is already initialized");
            return;
        } else if (srcContext == null) {
            throw new NullPointerException("context");
        }

        // Only utsId and appName are checked, each for 1 to 30 characters; these exceptions reach
        // the caller unchanged, unlike failures inside the try below.
        if (utsId == null) {
            throw new NullPointerException("utsId");
        } else if (utsId.isEmpty()) {
            throw new IllegalArgumentException("utsId is empty");
        } else if (utsId.length() > 30) {
            throw new IllegalArgumentException("utsId exceeds max length: " + 30);
        }

        if (appName == null) {
            throw new NullPointerException("appName");
        } else if (appName.isEmpty()) {
            throw new IllegalArgumentException("appName is empty");
        } else if (appName.length() > 30) {
            throw new IllegalArgumentException("appName exceeds max length: " + 30);
        }

        // The application context is kept instead of the caller's, so an activity passed in is not
        // retained.
        Context context = srcContext.getApplicationContext();
        if (context == null) {
            throw new IllegalArgumentException("context is invalid.");
        }


        try {
            EventInfoSource eventInfoSource = EventInfoSource.getInstance();
            eventInfoSource.init(context, utsId, appName, appKey, appVersion, referrer);

            if (!eventInfoSource.isReady()) {
                throw new IllegalStateException("UTSContext");
            }

            // The build type must be set before the constructor below, because the delivery and
            // the error reporter take their URL from BuildConfig.getBaseUrl, which depends on it
            // unless setBaseUrl overrode it.
            BuildConfig.setEnvironment(type);
            // RC and RELEASE use one log level, and every other build type uses another.
            if (type == BuildType.RC || type == BuildType.RELEASE) {
                Logger.setLogLevel(8);
            } else {
                Logger.setLogLevel(3);
            }

            // Without a custom client a UrlConnectionHttpClient is used; the same client serves
            // both delivery and error reports.
            NetworkClient config = customConfig != null ? customConfig : new UrlConnectionHttpClient();

            instance = new EventSender(context, config);
            instance.sessionResetter.init(context);
            ErrorReporter.init(context, BuildConfig.getBaseUrl(), BuildConfig.getErrorPath(), config);
        } catch (Exception e) {
            Logger.error(TAG, "UTS.init() is failed : " + e.getMessage());
            // Clearing instance leaves the sender uninitialized, so ensureInitialized keeps
            // rejecting calls; the cause is rethrown wrapped in IllegalStateException.
            instance = null;
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds delivery first because the dispatcher takes it; neither is started here, which
     * happens on the first resume through startUts.
     */
    private EventSender(Context _appContext, NetworkClient _config) {
        appContext = _appContext;
        config = _config;

        delivery = new DeliveryManager(
                appContext,
                BuildConfig.getBaseUrl(),
                BuildConfig.getEventPath(),
                BuildConfig.getSettingsPath(),
                _config);
        Logger.info(TAG, "event delivery is started.");

        dispatcher = new EventDispatcher(appContext, delivery);
        Logger.info(TAG, "event dispatcher is started.");
    }

    /** The runtime exception thrown when API method gets called before initialization. */
    public static class NotInitializedException extends RuntimeException {
        @Override
        public String getMessage() {
            return "UTS.init() must be called.";
        }
    }

    /**
     * Called after the event is queued, so a PauseEvent is handed to the dispatcher before the
     * dispatcher is stopped.
     */
    private void dispatchLifecycle(LogEntry event) {
        if(event instanceof PauseEvent) {
            onAppPause();
        } else if (event instanceof ResumeEvent) {
            onAppResume();
        }
    }

    /**
     * A null event throws in any non-RELEASE build and is only logged in RELEASE; other failures,
     * including a missing init, are logged and swallowed.
     */
    public static void logEvent(LogEntry event) {
        if (event == null) {
            if (BuildConfig.isDebug()) {
                throw new IllegalArgumentException("logEvent");
            }
            Logger.debug(TAG, "logEvent is invalid");
            return;
        }

        try {
            ensureInitialized();

            Logger.debug(TAG, "logEvent: " + event.getCategory());
            instance.offerEvent(event);
        } catch (Exception e) {
            Logger.error(TAG, "failed to logEvent : " + e.getMessage());
        }
    }

    private void offerEvent(LogEntry event) {
        EventInfoSource source = EventInfoSource.getInstance();

        try {
            resetSessionOnEvent(event);

            // Not verify records event
            if (!(event instanceof LogEntries)) {
                UserIdType userIdType = event.getMode();
                // The check may start a new session when the old one expired, and it extends the
                // expiry; the returned state depends on the sequence compared with
                // SessionInfo.EVENT_LIMIT.
                SessionInfo.SessionState sessionState = source.tryRefreshSession(userIdType);
                switch (sessionState) {
                    case SKIP:
                        Logger.debug(TAG, "Skip event, exceed SESSION_EVENT_LIMIT:" + SessionInfo.EVENT_LIMIT);
                        return;

                    case SEND_SYSTEM_EVENT:
                        Logger.debug(TAG, "Send LogEventSystem, reach SESSION_EVENT_LIMIT:" + SessionInfo.EVENT_LIMIT);

                        // At the limit the caller's event is replaced, so it is neither sent nor
                        // used for the device info and lifecycle steps below.
                        event = new SystemEvent.SystemBuilder()
                                .setUserIdType(userIdType)
                                .setReason("TOO_MANY_RECORDS_PER_SESSION")
                                .build();
                        break;

                    default:
                        break;
                }
            }

            if (event instanceof ClientEvent) {
                ClientEvent clientEvent = (ClientEvent) event;
                // Updated before serializing, so getters such as getUrl already see this event's
                // domain.
                source.recordDeviceEvent(clientEvent.getCountry(), clientEvent.getCarrier(), clientEvent.getNetwork(), clientEvent.getDomain());
            }

            byte[] payload = EventPayloadSerializer.serializePayload(event, source);
            // A null payload means nothing is queued, but the lifecycle step still runs.
            if (payload != null) {
                dispatcher.offerEvent(new EventRecord(event, payload));
            }

            dispatchLifecycle(event);
        } catch (Exception e) {
            Logger.error(TAG, "failed to offer event to dispatcher.", e);
        }
    }

    /**
     * Reached from dispatchLifecycle when a PauseEvent is offered.
     */
    static void onAppPause() {
        try {
            ensureInitialized();

            Logger.debug(TAG, "onAppPause");
            stopUts();
        } catch (Exception e) {
            Logger.error(TAG, "failed to onAppPause : " + e.getMessage());
        }
    }

    /**
     * Restarts sending on each ResumeEvent; only the first resume, while lastActiveTime is still
     * zero, records a start time.
     */
    static void onAppResume() {
        try {
            ensureInitialized();

            startUts();

            EventInfoSource source = EventInfoSource.getInstance();
            if(!source.hasBeenStarted()) {
                instance.onAppStart();
            }

            Logger.debug(TAG, "onAppResume");
        } catch (Exception e) {
            Logger.error(TAG, "failed to onAppResume : " + e.getMessage());
        }
    }

    /** Marks the start time of the first start/resume event. */
    private void onAppStart() {
        try {
            EventInfoSource source = EventInfoSource.getInstance();
            source.lastActiveTime = System.currentTimeMillis();

            Logger.debug(TAG, "onAppStart");
        } catch (Exception e) {
            Logger.error(
                    TAG,
                    "failed to onAppStart : "
                            + e.getMessage());
        }
    }

    /** Sets user identification. */
    public static void setUserId(String userID) {
        // Null or empty ids throw in non-RELEASE builds and are ignored in RELEASE; this method
        // needs no prior init.
        if (TextUtils.isEmpty(userID)) {
            if (BuildConfig.isDebug()) {
                throw new IllegalArgumentException("userID");
            }
            Logger.debug(TAG, "userID is invalid");
            return;
        }

        try {
            EventInfoSource source = EventInfoSource.getInstance();
            // Setting the current id again does nothing, so sessions are not reset.
            if (!userID.equals(source.getUserId())) {
                Logger.debug(TAG, "setUserID : " + userID);
                source.setUserId(userID);
            }
        } catch (Exception e) {
            Logger.error(TAG, "failed to setUserID : " + e.getMessage());
        }
    }

    /**
     * Synchronized with stopUts so starts and stops do not interleave; on any failure the parts
     * are stopped in reverse order to undo a partial start.
     */
    private static synchronized void startUts() {
        Logger.info(TAG, "start uts");

        try {
            ErrorReporter.start();
            instance.delivery.start();
            instance.dispatcher.start();

        } catch (Exception e) {
            Logger.error(TAG, "failed to start uts.", e);

            instance.dispatcher.stop();
            instance.delivery.stop();
            ErrorReporter.stop();
        }

        Logger.info(TAG, "uts is started.");

    }

    /** Stops the dispatcher, the delivery and the error reporter. */
    private static synchronized void stopUts() {
        Logger.info(TAG, "stop uts");

        try {
            // Stops in the reverse of the startUts order, dispatcher first, so no queued event is
            // handed to a stopped delivery by a still-running dispatcher.
            instance.dispatcher.stop();
            instance.delivery.stop();
            ErrorReporter.stop();
        } catch (Exception e) {
            Logger.error(TAG, "failed to stop uts. ", e);
        }

        Logger.info(TAG, "uts is stopped.");

    }

}
