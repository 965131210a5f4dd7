/*
 * Static facade over one private singleton that sets up logging. init records the application and
 * context, then creates the Transport, the crash handler, the in-memory LogQueue and the thread
 * that drains it. It can also send a session-start message, and it replays events saved on disk
 * when the network allows. Settings such as enabled, debug, send mode and report mode are nullable
 * fields on the singleton that fall back to constants when unset. Every send path first calls
 * ensureInitialized and catches the resulting exception itself, so a call made before init does
 * nothing instead of throwing.
 */
package com.nhncorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;
import com.nhncorp.nelo2.android.exception.Nelo2Exception;
import com.nhncorp.nelo2.android.util.AndroidUtil;
import com.nhncorp.nelo2.android.util.NetworkUtil;
import com.nhncorp.nelo2.android.util.StringUtils;
import com.nhncorp.nelo2.annotation.NeloConf;
import com.nhncorp.nelo2.thrift.ThriftNeloEvent;

import java.util.UUID;
import java.util.regex.Pattern;

public class NeloLog {
	private static NeloLog instance = new NeloLog();
	private String[] fieldNames = { "body", "logSource", "logType", "host", "projectName", "projectVersion", "sendTime", "logLevel", "errorCode",
			"Location", "UserId", "SessionID" };
	private static String logType = null;
	private static String projectName = null;
	private static String sessionId = null;
	private Transport transport = null;
	private static LogQueue logQueue = null;
	private static LogSendThread sendThread = null;
	private static CrashHandler crashHandler = null;

	private static Nelo2Configuration configuration = null;

	protected static Nelo2Configuration getConfiguration() {
		// Created once and then cached. A call made before init sees no application and caches the
		// version without annotation values, and later calls keep it, including the one in
		// initInternal.
		if (null == configuration) {
			configuration = application != null ? new Nelo2Configuration(application.getClass().getAnnotation(NeloConf.class)) : new
					Nelo2Configuration(null);
		}
		return configuration;
	}

	public static void setMaxLogSize(int maxSize) {
		instance.maxLogSize = maxSize;
	}

	/**
	 * Requires a leading letter followed by letters, digits, underscores or hyphens. Under a full
	 * match, "app_1" passes and "1app" fails.
	 */
	public static final Pattern validNamePattern = Pattern.compile("[a-zA-Z]+[a-zA-Z0-9_-]*");
	private static Application application = null;
	private static Context context = null;
	private static boolean initLogSent = false;
	private static final Boolean DEFAULT_ENABLED = true;
	private static final Boolean DEFAULT_DEBUG = false;
	private static final Boolean DEFAULT_SEND_FLAG = false;
	private static final Boolean DEFAULT_LOGCAT_FLAG = false;
	private static final NeloSendMode DEFAULT_SEND_MODE = NeloSendMode.ALL;
	private static final CrashReportMode DEFAULT_REPORT_MODE = CrashReportMode.SLIENT;
	private boolean initialized = false;
	private Boolean enabled = null;
	private Boolean debug = null;
	private Boolean sendLogCatMain = null;
	private Boolean sendLogCatEvents = null;
	private Boolean sendLogCatRadio = null;
	private Boolean sendInitLog = null;
	private NeloSendMode sendMode = null;
	private CrashReportMode reportMode = null;
	/**
	 * Defaults to 1024 × 1024 = 1,048,576; setMaxLogSize replaces it.
	 */
	private int maxLogSize = 1024 * 1024; //1M

	public static void setLogType(String type) {
		instance.setLogTypeInternal(type);
	}

	private void setLogTypeInternal(String type) {
		try {
			// Throws RuntimeException when init has not run; the catch below absorbs it, so the
			// log type is left unchanged.
			ensureInitialized();
			isDebugFlag();
			transport.setLogType(type);
		} catch (Nelo2Exception e) {
			new StringBuilder("[setLogTypeInternal] : ").append(e.getMessage());
		} catch (Exception ex) {
			new StringBuilder("[setLogTypeInternal] : ").append(ex.getMessage());
		}
	}

	protected static void sendBrokenInfo(BrokenInfo info, String title, String message, String detail) {
		try {
			instance.ensureInitialized();
			if (isEnabled()) {
				instance.transport.sendCrashDump("FATAL", title, message, detail, info);
			}
		} catch (Nelo2Exception e) {
			new StringBuilder("[sendCrashInteranl] : ").append(e.getMessage());
		} catch (Exception ex) {
			new StringBuilder("[sendCrashInteranl] : ").append(ex.getMessage());
		}
	}

	/**
	 * Crash dumps go straight to the transport instead of through logQueue and the send thread.
	 */
	private void sendCrashInteranl(String l, String title, String exceptionName, Throwable throwable) {
		try {
			ensureInitialized();
			if (isEnabled()) {
				transport.sendCrashDump(l, title, exceptionName, throwable);
			}
		} catch (Nelo2Exception e) {
			new StringBuilder("[sendCrashInteranl] : ").append(e.getMessage());
		} catch (Exception ex) {
			new StringBuilder("[sendCrashInteranl] : ").append(ex.getMessage());
		}
	}

	private void sendInteranl(String body, String title) {
		try {
			ensureInitialized();
			if (isEnabled()) {
				// The event is only queued here, and LogSendThread sends it later. When 500 events
				// are already waiting, the oldest is dropped.
				String validTitle = StringUtils.valueOrDefault(title, "Nelo Log");
				String logLevel = "INFO";
				long sendTime = System.currentTimeMillis();
				ThriftNeloEvent thriftEvent = transport.createEvent(validTitle, logLevel, body, sendTime, null);
				logQueue.offer(thriftEvent);
			}
		} catch (Nelo2Exception e) {
			new StringBuilder("[sendInteranl] : ").append(e.getMessage());
		} catch (Exception ex) {
			new StringBuilder("[sendInteranl] : ").append(ex.getMessage());
		}
	}

	private boolean installCrashHandler(Application application, CrashReportMode mode) {
		boolean installCrashHandler = false;
		// Skips creation when a handler is already tracked or the process default handler is
		// already a CrashHandler, so repeated calls create at most one. Returns whether a new one
		// was created.
		if (null == crashHandler && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
			crashHandler = new CrashHandler(transport, application, mode, isDebugFlag());
			installCrashHandler = true;
		}
		return installCrashHandler;
	}

	public static boolean init(Application application, String host, String logType, String projectName) {
		return instance.initInternal(application, host, logType, projectName, "");
	}

	private boolean initInternal(Application application, String host, String logType, String projectName, String logSource) {
		new StringBuilder("Application : ").append(application);
		new StringBuilder("Context : ").append(application.getApplicationContext());
		// The application and context are stored before the configuration is built, so
		// getConfiguration can read the application's annotation.
		NeloLog.application = application;
		context = application.getApplicationContext();
		configuration = NeloLog.getConfiguration();
		boolean result = true;
		try {
			// Set before the Transport exists, so ensureInitialized passes for the setLogType and
			// sendMessage calls further down.
			this.initialized = true;
			NeloLog.logType = logType;
			NeloLog.projectName = projectName;
			String sessionId = StringUtils.valueOrDefault(UUID.randomUUID(), "-");
			try {
				NeloLog.sessionId = sessionId.toUpperCase();
				// Only a transport left from an earlier init gets the new id here; the one created
				// below receives it through its constructor.
				if (instance != null && instance.transport != null) {
					instance.transport.getHandle().sessionId = sessionId;
				}
			} catch (Exception e) {
				NeloLog.sessionId = "-";
			}
			transport = new Transport(context, logType, projectName, "-", host, logSource, StringUtils.valueOrDefault(NeloLog.getSessionId(), "-"), isDebugFlag());
			boolean catMain = sendLogCatMain != null ? sendLogCatMain : DEFAULT_SEND_FLAG;
			transport.setLogcatMain(catMain);
			boolean catEvents = sendLogCatEvents != null ? sendLogCatEvents : DEFAULT_SEND_FLAG;
			transport.setLogcatRadio(catEvents);
			boolean catRadio = sendLogCatRadio != null ? sendLogCatRadio : DEFAULT_SEND_FLAG;
			transport.setLogcatEvents(catRadio);
			boolean isRooted = AndroidUtil.isDeviceRooted();
			transport.setRooted(isRooted);
			boolean installCrashHandler = installCrashHandler(NeloLog.application, resolveReportMode());

			// The queue and thread must exist before the init message below, because sendMessage
			// enqueues into logQueue.
			logQueue = new LogQueue();
			sendThread = new LogSendThread(logQueue, transport);
			sendThread.start();
			if (!NeloLog.initLogSent && isSendInitLog()) {
				// The current log type is saved and then restored, so only this one event is sent
				// as "NeloInit". markInitLogSent limits the message to once per process.
				String sentLogType = fetchLogType();
				setLogType("NeloInit");
				sendMessage("Nelo2 Session created", "Nelo2 Session created");
				setLogType(sentLogType);
				NeloLog.markInitLogSent();
			}

			// Stored events are replayed only when NetworkUtil reports a network for the current
			// send mode. The debug flag is passed as FileHandler's append argument.
			boolean isAvailableNetwork = NetworkUtil.isNetworkAvailable(context, getSendMode());
			if (isAvailableNetwork) {
				FileHandler fileHandler = new FileHandler(isDebugFlag());
				fileHandler.resendExistingLogs();
			}
		} catch (Nelo2Exception e) {
			result = false;
			new StringBuilder("[Init] : ").append(e.getMessage());
		}
		return result;
	}

	public static void sendMessage(String message, String title) {
		NeloLog.instance.sendInteranl(message, title);
	}

	public static void sendException(Throwable throwable, String title, String message) {
		NeloLog.instance.sendCrashInteranl("FATAL", title, message, throwable);
	}

	public static void sendFatal(String title, String message) {
		NeloLog.instance.sendCrashInteranl("FATAL", title, message, null);
	}

	public static void setDebug(boolean debug) {
		instance.debug = debug;
	}

	public static void setSendInitLog(boolean flag) {
		instance.sendInitLog = flag;
	}

	public static boolean isInitialized() {
		return instance.initialized;
	}

	protected static LogQueue getLogQueue() {
		return logQueue;
	}

	public static void setEnabled(boolean isEnabled) {
		instance.enabled = isEnabled;
	}

	protected static String getLogTypeName() {
		return NeloLog.logType;
	}

	protected static void markInitLogSent() {
		initLogSent = true;
	}

	protected static boolean isInitLogSent() {
		return initLogSent;
	}

	protected static String getProjectName() {
		return NeloLog.projectName;
	}

	public static int getMaxLogSize() {
		return instance.maxLogSize;
	}

	protected static String getStoragePath() {
		return instance.resolveStoragePath();
	}

	public static String getCurrentLogType() {
		return instance.fetchLogType();
	}

	protected static String getSessionId() {
		// Until a session id is stored, each call makes a new random id, so repeated calls return
		// different values.
		return sessionId == null ? StringUtils.valueOrDefault(UUID.randomUUID(), "-").toUpperCase() : sessionId;
	}

	public static void setCrashReportMode(CrashReportMode mode) {
		if (null != crashHandler) {
			// The handler is forgotten only if it is still the process default and restoring
			// succeeds. Otherwise it stays tracked, and installCrashHandler below leaves it in
			// place.
			if (crashHandler == Thread.getDefaultUncaughtExceptionHandler() && crashHandler.restoreDefaultHandler()) {
				crashHandler = null;
			}
		}
		instance.reportMode = mode;
		instance.installCrashHandler(NeloLog.application, mode);
	}

	public static boolean isSendInitLog() {
		// Unset means false, so the session-start message is sent only after setSendInitLog(true).
		boolean flag = instance.sendInitLog != null ? instance.sendInitLog : DEFAULT_LOGCAT_FLAG;
		return flag;
	}

	public static boolean isEnabled() {
		// Unset means enabled.
		boolean flag = instance.enabled != null ? instance.enabled : DEFAULT_ENABLED;
		return flag;
	}

	public static void setSendMode(NeloSendMode mode) {
		instance.sendMode = mode;
	}

	public static NeloSendMode getSendMode() {
		NeloSendMode mode = instance.sendMode != null ? instance.sendMode : DEFAULT_SEND_MODE;
		return mode;
	}

	public static CrashReportMode getCrashReportMode() {
		return instance.resolveReportMode();
	}

	public static boolean isDebug() {
		return instance.isDebugFlag();
	}

	private String fetchLogType() {
		String lt = "nelo2-log";
		try {
			ensureInitialized();
			// Returns "nelo2-log" before init, because ensureInitialized throws before the
			// transport is read.
			lt = transport.getLogType();
		} catch (Exception e) {
			new StringBuilder("[getLogTypeInternal] : + ").append(e.getMessage());
		}
		return lt;
	}

	private void ensureInitialized() {
		if (!instance.initialized) {
			throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
		}
	}

	private boolean isDebugFlag() {
		return debug != null ? debug : DEFAULT_DEBUG;
	}

	private CrashReportMode resolveReportMode() {
		return reportMode != null ? reportMode : DEFAULT_REPORT_MODE;
	}

	private String resolveStoragePath() {
		try {
			ensureInitialized();
			// Uses the app's files directory once initialized. Before init, or when that directory
			// is unavailable, it falls back to the system data directory.
			if (context != null && context.getFilesDir() != null) {
				return context.getFilesDir().getAbsolutePath();
			}
		} catch (Exception e) {
			new StringBuilder("[Nelo2] Init failed ").append(e.toString()).append(" / message : ").append(e.getMessage());
		}
		return Environment.getDataDirectory().getAbsolutePath();
	}
}
