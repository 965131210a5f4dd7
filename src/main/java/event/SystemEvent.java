/*
 * Log entry in the system category with no payload. It adds nothing beyond LogEntry and can only
 * be created through SystemBuilder.
 */
package event;

/**
 * イベントログ情報. システムイベント
 */
public class SystemEvent extends LogEntry {

    @Override
    public String getCategory() {
        return "system";
    }

    private SystemEvent(final SystemBuilder builder) {
        super(builder);
    }

    public static class SystemBuilder extends LogEntry.Builder<SystemBuilder> {
        @Override
        public SystemBuilder self() {
            return this;
        }

        public SystemEvent build() {
            return new SystemEvent(this);
        }
    }
}
