/*
 * Resolves each library setting through three levels: a value set on this object, else the value
 * from the NeloConf annotation it wraps, else a built-in default. Object fields count as set when
 * non-null and int fields when greater than zero, so 0 or a negative value never overrides.
 * Several getters read fields whose names differ from the setting they return; these are noted at
 * each getter. NeloLog builds this object from the annotation on the Application class, or with
 * null when there is none, in which case only the built-in defaults remain.
 */
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.annotation.NeloConf;

import java.lang.annotation.Annotation;

public class Nelo2Configuration implements NeloConf {

    /**
     * May be null; every getter checks it before delegating.
     */
    private NeloConf defaultConf;

    /**
     * Package-private, so code in the same package can set them; 0 means unset.
     */
    int resDialogIcon = 0;
    int resDialogTitle = 0;
    int resDialogText = 0;

    private String collectorUrl = null;
    private int serverPort = -1;
    private String projectName = null;
    private String projectVersion = null;
    private String logType = null;
    private String logSource = null;
    private CrashReportMode mode = null;
    private NeloSendMode sendMode = null;

    private Boolean enableSendLogCatMain;
    private Boolean enableSendLogCatRadio;
    private Boolean enableSendLogCatEvents;
    private Boolean debug;
    private Boolean sendInitLog;

    public Nelo2Configuration(NeloConf conf) {
        this.defaultConf = conf;
    }

    /** The crash dialog's icon, title and message resources; 0 means unset. */
    public final int getDialogIconId() {
        return resDialogIcon;
    }

    public final int getDialogTitleId() {
        return resDialogTitle;
    }

    public final int getDialogMessageId() {
        return resDialogText;
    }


    /**
     * Returns null; no annotation type is reported for this object.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }

    @Override
    public final String host() {
        String result = null;
        // Any non-null collectorUrl wins, even an empty one. Otherwise the annotation's host is
        // used, and failing that a built-in host.
        if (collectorUrl != null) {
            result = collectorUrl;
        } else {
            if (defaultConf != null) {
                result = defaultConf.host();
            } else {
                result = "log-collector.example";
            }
        }
        return result;
    }

    @Override
    public final int port() {
        int result = -1;
        // A port counts as set only when positive. For example, serverPort -1 with no annotation
        // gives 10006, while a port from the annotation is returned as is.
        if (serverPort > 0) {
            result = serverPort;
        } else {
            if (defaultConf != null) {
                result = defaultConf.port();
            } else {
                result = 10006;
            }
        }
        return result;
    }

    @Override
    public final String projectName() {
        String result = null;
        if (projectName != null) {
            result = projectName;
        } else {
            if (defaultConf != null) {
                result = defaultConf.projectName();
            } else {
                result = "nelo2-android-test";
            }
        }
        return result;
    }

    @Override
    public final String projectVersion() {
        String result = null;
        if (projectVersion != null) {
            result = projectVersion;
        } else {
            if (defaultConf != null) {
                result = defaultConf.projectVersion();
            } else {
                result = "1.0.0";
            }
        }
        return result;
    }

    @Override
    public final String logType() {
        String result = null;
        if (logType != null) {
            result = logType;
        } else {
            if (defaultConf != null) {
                result = defaultConf.logType();
            } else {
                result = "nelo2-log";
            }
        }
        return result;
    }

    @Override
    public final String platform() {
        String result = null;
        // Reads the logSource field.
        if (logSource != null) {
            result = logSource;
        } else {
            if (defaultConf != null) {
                result = defaultConf.platform();
            } else {
                result = "nelo2-android";
            }
        }
        return result;
    }

    @Override
    public final CrashReportMode crashReportMode() {
        CrashReportMode result = null;
        if (mode != null) {
            result = mode;
        } else {
            if (defaultConf != null) {
                result = defaultConf.crashReportMode();
            } else {
                // The built-in defaults are SLIENT here and ALL for the send mode below, matching
                // NeloLog's own fallback constants.
                result = CrashReportMode.SLIENT;
            }
        }
        return result;
    }

    @Override
    public final NeloSendMode sendMode() {
        NeloSendMode result = null;
        if (sendMode != null) {
            result = sendMode;
        } else {
            if (defaultConf != null) {
                result = defaultConf.sendMode();
            } else {
                result = NeloSendMode.ALL;
            }
        }
        return result;
    }

    @Override
    public final int notificationIcon() {
        int result = -1;
        // Uses the same positive-only rule; with neither a field value nor an annotation, the
        // platform's ic_dialog_alert drawable id is used.
        if (resDialogIcon > 0) {
            result = resDialogIcon;
        } else {
            if (defaultConf != null) {
                result = defaultConf.notificationIcon();
            } else {
                result = android.R.drawable.ic_dialog_alert;
            }
        }
        return result;
    }

    @Override
    public final int logLevel() {
        int result = -1;
        // Reads resDialogText; with no annotation the level is 0.
        if (resDialogText > 0) {
            result = resDialogText;
        } else {
            if (defaultConf != null) {
                result = defaultConf.logLevel();
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public final int bufferSize() {
        int result = -1;
        // Reads resDialogTitle; with no annotation the size is 0.
        if (resDialogTitle > 0) {
            result = resDialogTitle;
        } else {
            if (defaultConf != null) {
                result = defaultConf.bufferSize();
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public final boolean sendOnlyOnWifi() {
        boolean result = false;
        // Reads enableSendLogCatMain. Boolean fields use null to mean unset, so an explicit false
        // still overrides the annotation.
        if (enableSendLogCatMain != null) {
            result = enableSendLogCatMain;
        } else {
            if (defaultConf != null) {
                result = defaultConf.sendOnlyOnWifi();
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean sendAsync() {
        boolean result = false;
        // Reads enableSendLogCatRadio.
        if (enableSendLogCatRadio != null) {
            result = enableSendLogCatRadio;
        } else {
            if (defaultConf != null) {
                result = defaultConf.sendAsync();
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean reportAnr() {
        boolean result = false;
        // Reads enableSendLogCatEvents.
        if (enableSendLogCatEvents != null) {
            result = enableSendLogCatEvents;
        } else {
            if (defaultConf != null) {
                result = defaultConf.reportAnr();
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean includeDeviceInfo() {
        boolean result = false;
        // Reads the debug field.
        if (debug != null) {
            result = debug;
        } else {
            if (defaultConf != null) {
                result = defaultConf.includeDeviceInfo();
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean sendOnLaunch() {
        boolean result = false;
        if (sendInitLog != null) {
            result = sendInitLog;
        } else {
            if (defaultConf != null) {
                result = defaultConf.sendOnLaunch();
            } else {
                // Unlike the other flags, the built-in default here is true.
                result = true;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Labels use the field names, but the values come from the getters, so the output shows
        // resolved settings rather than raw fields. For example, resDialogText= shows the result
        // of logLevel().
        final StringBuilder sb = new StringBuilder();
        sb.append("Nelo2Configuration{").append("\n");
        sb.append("collectorUrl='").append(host()).append('\'');
        sb.append(", serverPort=").append(port());
        sb.append(", projectName='").append(projectName()).append('\'');
        sb.append(", projectVersion='").append(projectVersion()).append('\'');
        sb.append(", logType='").append(logType()).append('\'');
        sb.append(", logSource='").append(platform()).append('\'');
        sb.append(", mode=").append(crashReportMode());
        sb.append(", sendMode=").append(sendMode());
        sb.append(", resDialogIcon=").append(notificationIcon());
        sb.append(", resDialogText=").append(logLevel());
        sb.append(", resDialogTitle=").append(bufferSize());
        sb.append(", enableSendLogCatMain=").append(sendOnlyOnWifi());
        sb.append(", enableSendLogCatEvents=").append(reportAnr());
        sb.append(", enableSendLogCatRadio=").append(sendAsync());
        sb.append(", debug=").append(includeDeviceInfo());
        sb.append(", sendInitLog=").append(sendOnLaunch());
        sb.append('\n').append("}");
        return sb.toString();
    }
}
