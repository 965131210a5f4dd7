package app.analytics.events;

import java.util.Collections;

/** Sent by the library itself in place of an event it drops, with the reason. */
public class SystemEvent extends LogEntry {
    SystemEvent(UserIdType userIdType, String reason) {
        super("system", "system", userIdType, Collections.singletonMap("reason", reason), null);
    }

    public static class SystemBuilder {
        private UserIdType userIdType;
        private String reason;

        public SystemBuilder setUserIdType(UserIdType userIdType) { this.userIdType = userIdType; return this; }
        public SystemBuilder setReason(String reason) { this.reason = reason; return this; }

        public SystemEvent build() { return new SystemEvent(userIdType, reason); }
    }
}
