/*
 * Base class for session events; each event has a type with a one-letter code and takes its time,
 * session id, settings and start time from a SessionConfig when it is built.
 */
package app.session.events;

import session.SessionConfig;

import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;

import settings.Settings2;

public abstract class SessionEvent
{
    public enum EventType
    {
        START("S"),
        RESUME("R"),
        PAUSE("P"),
        ACTIVITY("A"),
        CHANGE_USER("C"),
        LOG("L"),
        TRACE("T"),
        ANONYMOUS("X");

        public final String code;

        EventType(String code)
        {
            this.code = code;
        }
    }

    public static final Charset UTF8 = Charset.forName("utf-8");
    private static final AtomicInteger idCounter = new AtomicInteger();

    /**
     * 이벤트 타입.
     */
    public final EventType type;

    /**
     * 이벤트가 발생된 시간              
     */
    public final long timestamp;

    /**
     * 이벤트의 설정정보.
     */
    public final Settings2 settings;

    /**
     * 이벤트의 ID.
     */
    public final long sessionId;

    /**
     * 이벤트가 발생되었을때의 세션시작 시간.
     */
    public final long startTime;

    /**
     * Protected and non-final, unlike the other fields, so subclasses can change it after
     * construction.
     */
    protected int sequence;

    protected SessionEvent(EventType type, SessionConfig config)
    {
        this.type = type;

        timestamp = System.currentTimeMillis();
        long startTime = config.startTime;

        // A non-positive start time falls back to the event's own time; for example,
        // config.startTime 0 and timestamp 1000 give startTime 1000.
        if (startTime > 0)
        {
            this.startTime = startTime;
        }
        else
        {
            this.startTime = timestamp;
        }

        sessionId = config.sessionId;
        settings = config.settings;

        // Every event begins with sequence -1.
        sequence = -1;
    }
}
