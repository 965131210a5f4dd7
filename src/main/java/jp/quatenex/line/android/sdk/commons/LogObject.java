/*
 * Holds an Android log tag and gates message-text work on whether logging is enabled. Instance
 * methods check Log.isLoggable for the tag, while the static helpers check LineSdkConfig.isDebug.
 * A Throwable contributes its getMessage text and any other object its toString.
 */
package jp.quatenex.line.android.sdk.commons;

import android.util.Log;

import jp.quatenex.line.android.sdk.LineSdkConfig;

/** ロガー */
public class LogObject
{
	/**
	 * Shared instance with the one-letter tag "n".
	 */
	public static final LogObject defaultLog = new LogObject("n");
	
	public LogObject(final String tag)
	{
		if (tag == null) throw new NullPointerException("tag is null.");
		// Android limits log tags to 23 characters, so longer tags are rejected at construction. A
		// tag of exactly 23 characters is accepted.
		if (23 < tag.length()) {
			throw new IllegalArgumentException("tag's length is over 23. : " + tag);
		}
		this.tag = tag;
	}

	/**
	 * Builds the message text when the error level is loggable.
	 */
	public final void error(final Object message)
	{
		if (Log.isLoggable(tag, Log.ERROR) && message != null)
		{
			message.toString();
		}
	}
	
	/**
	 * Builds the message text when the warn level is loggable.
	 */
	public final void warn(final Object message)
	{
		if (Log.isLoggable(tag, Log.WARN) && message != null)
		{
			if (message instanceof Throwable)
			{
				final Throwable e = (Throwable) message;
				e.getMessage();
			}
			else
			{
				message.toString();
			}
		}
	}
	
	public static void logThrowable(final Object message)
	{
		// The static helpers ignore the tag and depend only on the SDK debug flag. Null messages
		// are skipped.
		if (LineSdkConfig.isDebug() && message != null)
		{
			if (message instanceof Throwable)
			{
				final Throwable e = (Throwable) message;
				e.getMessage();
			}
			else
			{
				message.toString();
			}
		}
	}
	
	public static void logValue(final Object value)
	{
		if (LineSdkConfig.isDebug() && value != null)
		{
			value.toString();
		}
	}

	public static void logReport(final Object message)
	{
		if (LineSdkConfig.isDebug() && message != null)
		{
            if (message instanceof Throwable)
            {
                final Throwable e = (Throwable) message;
                e.getMessage();
            }
            else
            {
                message.toString();
            }
		}
	}
	
	protected final String tag;
}
