/*
 * Session event of type CHANGE_USER, code "C", stamped from the given session config.
 */
package app.session.events;

import session.SessionConfig;

public class ChangeUserEvent extends SessionEvent
{
    private static final SessionEvent.EventType eventType = SessionEvent.EventType.CHANGE_USER;

    public ChangeUserEvent(SessionConfig config)
    {
        super(eventType, config);
    }
}
