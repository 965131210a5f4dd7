/*
 * Builds Thrift log events from the settings in a NeloHandle plus device and network state, and
 * sends them through a lazily created ThriftConnectorFactory. When no network is available, events
 * are saved to file instead. Crash dumps are built with createEvent, then get device info and
 * optional logcat output, and are put on NeloLog's queue rather than sent directly. Note that the
 * handle's projectVersion serves as the server host, and the event's projectName and
 * projectVersion come from the handle's logType and logSource.
 */
package com.nhncorp.nelo2.android;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;
import com.nhncorp.nelo2.android.exception.Nelo2Exception;
import com.nhncorp.nelo2.android.util.AndroidUtil;
import com.nhncorp.nelo2.android.util.NetworkUtil;
import com.nhncorp.nelo2.android.util.StringUtils;
import com.nhncorp.nelo2.thrift.EventStatus;
import com.nhncorp.nelo2.thrift.ThriftNeloEvent;
import com.nhncorp.nelo2.thrift.ThriftNeloEventServer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutionException;

import org.apache.thrift.transport.TTransportException;

public class Transport {

    /**
     * Filled by the constructor; every event and validation reads from it.
     */
    private NeloHandle handle = new NeloHandle();
    private CrashHandler crashHandler = null;
    private Thread.UncaughtExceptionHandler uncaughtHandler = null;
    private ThriftConnectorFactory connectorFactory = null;
    /**
     * Used only when no positive port is passed to initConnectorFactory.
     */
    private int defaultPort = 10006;
    /**
     * Passed to the factory, so it is both the socket timeout and the idle-close delay of each
     * connector, in milliseconds.
     */
    private int timeout = 10000;
    private boolean quietLog = false;
    private boolean logcatMain = false;
    private boolean logcatRadio = false;
    private boolean logcatEvents = false;
    private boolean rooted = false;
    private String charsetName = "UTF-8";

    /**
     * The version check runs first, so a bad logSource throws before any state is set. The port is
     * always 10006, and the projectVersion argument becomes the server host.
     */
    public Transport(Context context, String logType, String logSource, String projectName, String projectVersion, String collectorUrl, String sessionId, boolean quietLog) throws Nelo2Exception {

        validateVersion(logSource);

        this.quietLog = quietLog;

        this.handle.logType = logType;
        this.handle.logSource = logSource;
        this.handle.projectName = projectName;
        this.handle.projectVersion = projectVersion;
        this.handle.serverPort = 10006;
        this.handle.collectorUrl = collectorUrl;
        this.handle.sessionId = sessionId;
        this.handle.context = context;
        initConnectorFactory(projectVersion, 10006, quietLog);
    }

    /**
     * Empty values are skipped entirely, so the key is absent rather than present with a null
     * buffer.
     */
    private static void addField(ThriftNeloEvent event, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            event.putField(key, toByteBuffer(nullIfEmpty(value)));
        }
    }

    /**
     * Only the first call creates the factory; later calls ignore their arguments. A null or empty
     * address falls back to 127.0.0.1. The isDebugLevel argument is passed straight to
     * setQuietLog.
     */
    private void initConnectorFactory(String serverAddress, int serverPort, boolean isDebugLevel) {


        synchronized (this) {
            if (connectorFactory == null) {

                String host = "127.0.0.1";
                int port = defaultPort;

                if (serverAddress != null && serverAddress.length() > 0) {
                    host = serverAddress;
                }
                if (serverPort > 0) {
                    port = serverPort;
                }
                Charset charset = Charset.forName("UTF-8");

                connectorFactory = new ThriftConnectorFactory(host, port, charset, timeout, "thrift");
                connectorFactory.setQuietLog(isDebugLevel);

            }
        }
    }

    /**
     * Blocks the calling thread on task.get() until the logcat dump finishes. Interruption or a
     * failed task leaves the "-" placeholder.
     */
    private String getLogcatInfo(String buffer) {
        String rv = "-";

        try {
            Transport$Nelo2GetLogcatInfo task = new Transport$Nelo2GetLogcatInfo(this);
            task.execute(buffer);

            rv = (String) task.get();

            rv = StringUtils.valueOrDefault(rv, "-");
        } catch (InterruptedException e) {
            // keeps the "-" placeholder
        } catch (ExecutionException e) {
            // keeps the "-" placeholder
        }
        return rv;
    }

    /**
     * Checks run in order and the first failure throws. The server-address check reads
     * projectVersion. An empty collectorUrl is replaced with "-" on the handle itself.
     */
    private void validateHandle() throws Nelo2Exception {
        if (TextUtils.isEmpty(this.handle.projectVersion))
            throw new Nelo2Exception("Report Server address is invalid");
        else if (this.handle.serverPort <= 0)
            throw new Nelo2Exception("Report Server port is invalid");
        if (TextUtils.isEmpty(this.handle.logType))
            throw new Nelo2Exception("Application id is invalid");
        if (this.handle.timeout < 0)
            throw new Nelo2Exception("Timeout is negative");
        if (TextUtils.isEmpty(this.handle.collectorUrl))
            this.handle.collectorUrl = "-";
    }

    /**
     * The first character must pass StringUtils.isDigit, and each later character must be a dot or
     * pass it. Dots are not checked for position, so repeated or trailing dots are accepted. A
     * null or empty string fails the first check.
     */
    private static void validateVersion(String version) throws Nelo2Exception {
        boolean isInvalid = true;

        if (!TextUtils.isEmpty(version) && StringUtils.isDigit(version.charAt(0))) {
            isInvalid = false;
        }

        if (isInvalid)
            throw new Nelo2Exception("Version string is invalid.");

        for (int i = 1; i < version.length(); i++) {
            char c = version.charAt(i);

            if ((c != '.') && (!StringUtils.isDigit(c))) {
                throw new Nelo2Exception("Version string is invalid.");
            }
        }
    }

    private static String nullIfEmpty(String input) {
        return TextUtils.isEmpty(input) ? null : input;
    }

    /**
     * getBytes uses the platform default charset, not charsetName. A null input throws inside the
     * try and comes back as a null buffer.
     */
    private static ByteBuffer toByteBuffer(String input) {

        ByteBuffer bb = null;
        try {
            bb = ByteBuffer.wrap(input.getBytes());
        } catch (Exception e) {
            // a null input yields a null buffer
        }

        return bb;
    }

    public final NeloHandle getHandle() {
        return this.handle;
    }

    /**
     * Throws Nelo2Exception when the handle or its context is missing. The event's projectName,
     * projectVersion and logType come from the handle's logType, logSource and logLevel, with
     * "nelo2-log" as the log type default.
     */
    public final ThriftNeloEvent createEvent(String body, String logLevel, String errorCode, long time, Throwable e) throws Nelo2Exception {

        if (this.handle == null || this.handle.context == null) {
            throw new Nelo2Exception("[Init Error]", " Nelo Handle / Context is null");
        }

        ThriftNeloEvent event = new ThriftNeloEvent();

        event.projectName = nullIfEmpty(this.handle.logType);
        event.projectVersion = nullIfEmpty(this.handle.logSource);
        event.logType = nullIfEmpty(getLogType());
        // Falls back to "nelo2-android" when the handle has no errorCode.
        event.logSource = nullIfEmpty(TextUtils.isEmpty(this.handle.errorCode) ? "nelo2-android" : this.handle.errorCode);

        event.host = nullIfEmpty(NetworkUtil.getLocalIpAddress(this.handle.context));

        byte[] strbytes = TextUtils.isEmpty(body) ? null : body.getBytes();
        ByteBuffer rv;
        if (strbytes == null) {
            rv = null;
        } else {
            rv = ByteBuffer.wrap(strbytes);
        }
        event.body = rv;
        // The send time is the caller's value, not the current clock.
        event.setSendTime(time);

        addField(event, "logLevel", logLevel);
        addField(event, "errorCode", errorCode);
        addField(event, "UserId", this.handle.collectorUrl);
        addField(event, "Location", null);
        addField(event, "Platform", "Android " + Build.VERSION.RELEASE);

        // Carrier is "Unknown" when no TelephonyManager is returned.
        TelephonyManager tel = (TelephonyManager) this.handle.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel != null) {
            String carrier = tel.getNetworkOperatorName();
            carrier = StringUtils.valueOrDefault(carrier, "Unknown");
            addField(event, "Carrier", carrier);
        } else {
            addField(event, "Carrier", "Unknown");
        }
        addField(event, "NetworkType", NetworkUtil.getConnectionType(this.handle.context));
        addField(event, "DeviceModel", Build.MODEL);
        addField(event, "CountryCode", AndroidUtil.getNetworkCountryOrUnknown((TelephonyManager) this.handle.context.getSystemService(Context.TELEPHONY_SERVICE)));
        addField(event, "Rooted", this.rooted ? "Rooted" : "Not Rooted");
        addField(event, "NeloSDK", "nelo-android-sdk-0.8.1");
        addField(event, "Locale", AndroidUtil.getLanguageOrUnknown());
        addField(event, "SessionID", this.handle.sessionId);

        // Exception holds the full printed stack trace. Cause is the cause's toString, or the
        // throwable's own message when there is no cause.
        if (e != null) {
            StringWriter s = new StringWriter();
            e.printStackTrace(new PrintWriter(s));
            addField(event, "Exception", s.toString());
            addField(event, "Cause", e.getCause() != null ? e.getCause().toString() : e.getMessage());

            // Location is the top frame of the throwable's stack.
            if (e.getStackTrace() != null && e.getStackTrace().length > 0) {
                addField(event, "Location", e.getStackTrace()[0].toString());
            }
        }

        // Entries with an empty key are skipped. Unlike addField, an empty value becomes "-", so
        // the key is still sent.
        if (this.handle.extras != null) {
            for (String key : this.handle.extras.keySet()) {
                String value = this.handle.extras.get(key);
                if (!TextUtils.isEmpty(key)) {
                    if (TextUtils.isEmpty(value)) {
                        value = "-";
                    }

                    event.putField(key, toByteBuffer(nullIfEmpty(value)));
                }
            }
        }

        return event;
    }

    /**
     * Validates the event and project info, then creates the factory if it does not exist yet.
     * With no usable network, the event goes to file. Otherwise it appends the event through the
     * connector and waits for the server's ack status. A transport failure triggers at most one
     * retry; every other error drops the event silently.
     */
    public final void sendEvent(ThriftNeloEvent event, boolean isRetry) {

        ThriftConnector conn = null;
        try {
            if (event == null) {
                throw new Nelo2Exception("Log Information is null.");
            } else if (this.connectorFactory == null)
                initConnectorFactory(handle.projectVersion, handle.serverPort, quietLog);
            if (connectorFactory == null)
                throw new Nelo2Exception("connectorFactory is null");

            if (this.handle.logType == null || this.handle.logSource == null) {
                throw new Nelo2Exception("Project Information is null");
            }

            // no usable network: keep the event on disk unless the send mode forbids it
            if (!NetworkUtil.isNetworkAvailable(this.handle.context, NeloLog.getSendMode())) {

                // Old entries are trimmed against NeloLog.getMaxLogSize before the new event is
                // written.
                if (NeloLog.getSendMode() != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {

                    FileHandler fileHandler = new FileHandler(this.quietLog);

                    fileHandler.discardEntries(NeloLog.getMaxLogSize());
                    fileHandler.saveEvent(event);
                }
                // Returns before any connector is obtained, so the finally block schedules
                // nothing.
                return;
            }
            conn = connectorFactory.getConnector();

            if (conn != null) {

                // Re-stamped from the handle just before sending, overriding what createEvent set,
                // without the empty-to-null conversion.
                event.projectName = handle.logType;
                event.projectVersion = handle.logSource;

                try {
                    com.nhncorp.nelo2.thrift.ThriftNeloEventServer$Client client = conn.client;
                    client.ackedAppend(event);
                    // Reads the status for the append just sent, so the two calls must stay paired
                    // and in this order on the same client.
                    EventStatus res = client.recvAckedAppend();

                    if (res != EventStatus.OK) {
                        if (res == EventStatus.DENY) {
                            throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : Deny Message ");
                        } else {
                            throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : Error occur");
                        }
                    }

                } catch (TTransportException transportException) {
                    // drop the broken connection so the factory opens a new one
                    if (conn.client != null) conn.client = null;
                    if (conn.protocol != null) conn.protocol = null;
                    if (conn.transport != null) {
                        conn.transport.close();
                        conn.transport = null;
                    }
                    // Thrown from a catch clause, so the sibling catch below does not swallow it;
                    // the outer catch receives it and decides on the retry.
                    throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : " + transportException.getMessage());
                } catch (Exception e) {
                    // other send errors are swallowed
                }

            }

        } catch (TTransportException e) {
            // one more attempt after a transport failure
            if (isRetry) {
                // Passing false caps the total at two attempts. The retry gets its own connector,
                // and this call's finally block still schedules a close on the old one.
                sendEvent(event, false);
            }
        } catch (Exception e) {
            // the event is dropped
        } finally {
            if (conn != null) {
                // Runs after every send attempt that got a connector, so the connection stays open
                // as long as sends keep arriving within the idle timeout.
                conn.scheduleClose();
            }
        }
    }

    public final void setLogcatMain(boolean logcatMain) {
        this.logcatMain = logcatMain;
    }

    /**
     * Stores into handle.logLevel, which getLogType returns as the event's logType.
     */
    public final boolean setLogType(String type) throws Nelo2Exception {
        if (type == null || type.length() == 0) {
            throw new Nelo2Exception("Log Type  is invalid");
        }
        this.handle.logLevel = type;
        return true;
    }

    /**
     * brokenInfo must be non-null because its throwable is read. business becomes the logLevel
     * field and logSource becomes the errorCode field. The event's logSource is then forced to
     * "CrashDump", and the event is queued on NeloLog's queue rather than sent. Each enabled
     * logcat buffer adds a blocking dump.
     */
    public final boolean sendCrashDump(String business, String logSource, String message, String sessionId, BrokenInfo brokenInfo) throws Nelo2Exception {

        validateHandle();

        ThriftNeloEvent event = createEvent(StringUtils.valueOrDefault(message, "Nelo Crash Log"), business, logSource, System.currentTimeMillis(), brokenInfo.throwable);

        event.putField("DmpData", ByteBuffer.wrap(DeviceInfo.buildDeviceInfo(handle, brokenInfo.throwable)));

        String newLogSource = "CrashDump";

        event.logSource = newLogSource;

        // Only a non-null session id is written here, after the handle's own SessionID from
        // createEvent.
        if (sessionId != null) {
            sessionId = StringUtils.valueOrDefault(sessionId, "-");
            addField(event, "SessionID", sessionId);
        }

        if (this.logcatMain) {
            addField(event, "LogcatMain", getLogcatInfo("main"));
        }

        if (this.logcatRadio) {
            addField(event, "LogcatRadio", getLogcatInfo("radio"));
        }

        if (this.logcatEvents) {
            addField(event, "LogcatEvents", getLogcatInfo("events"));
        }

        NeloLog.getLogQueue().offer(event);
        return true;
    }

    /**
     * Same flow as the BrokenInfo overload, using the throwable directly and without a session id
     * override.
     */
    public final boolean sendCrashDump(String business, String logSource, String message, Throwable e) throws Nelo2Exception {

        validateHandle();

        ThriftNeloEvent event = createEvent(StringUtils.valueOrDefault(message, "Nelo Crash Log"), business, logSource, System.currentTimeMillis(), e);

        event.putField("DmpData", ByteBuffer.wrap(DeviceInfo.buildDeviceInfo(handle, e)));
        event.logSource = "CrashDump";

        if (this.logcatMain) {
            addField(event, "LogcatMain", getLogcatInfo("main"));
        }

        if (this.logcatRadio) {
            addField(event, "LogcatRadio", getLogcatInfo("radio"));
        }

        if (this.logcatEvents) {
            addField(event, "LogcatEvents", getLogcatInfo("events"));
        }

        NeloLog.getLogQueue().offer(event);
        return true;
    }

    public final String getLogType() {
        return TextUtils.isEmpty(this.handle.logLevel) ? "nelo2-log" : this.handle.logLevel;
    }

    public final void setLogcatRadio(boolean logcatRadio) {
        this.logcatRadio = logcatRadio;
    }

    public final void setLogcatEvents(boolean logcatEvents) {
        this.logcatEvents = logcatEvents;
    }

    public final void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
    }
}
