package app.analytics.events;

/** Builds a custom app event that belongs to no page. */
public final class EventFactory {
    private EventFactory() {}

    public static class Builder {
        private String eventName;

        public Builder eventName(String eventName) { this.eventName = eventName; return this; }

        public ClientEvent build() { return new ClientEvent(eventName, null, null, null); }
    }
}
