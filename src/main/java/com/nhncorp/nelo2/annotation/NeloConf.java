/*
 * Declares a class-level annotation that holds the settings of a logging client: collector host
 * and port, project identity, crash-report and send modes, and buffering and transport flags. Each
 * element has a default, so an empty annotation still yields a full configuration.
 */
package com.nhncorp.nelo2.annotation;

import com.nhncorp.nelo2.android.CrashReportMode;
import com.nhncorp.nelo2.android.NeloSendMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloConf {
	String host() default "log-collector.example";
	int port() default 10006;
	String projectName() default "nelo2-android-test";
    String projectVersion() default "1.0.0";
	String logType() default "nelo2-log";
	String platform() default "nelo2-android";
	CrashReportMode crashReportMode() default CrashReportMode.SLIENT;
	NeloSendMode sendMode() default NeloSendMode.ALL;
	int notificationIcon() default 17301543;
	int logLevel() default 0;
	int bufferSize() default 0;
	boolean sendOnlyOnWifi() default false;
	boolean sendAsync() default false;
	boolean reportAnr() default false;
	boolean includeDeviceInfo() default false;
	boolean sendOnLaunch() default false;
}
