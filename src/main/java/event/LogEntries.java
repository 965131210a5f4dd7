/*
 * Log entry in the impression category that carries a per-event payload map on top of the shared
 * LogEntry fields. It can only be built through its Builder, which takes the payload up front.
 */
package event;

import java.util.Map;

/**
 * イベントログ情報. 配信イベント
 */
public class LogEntries extends LogEntry {

    /** イベント個別ペイロード. */
    private final Map<String, Object> payload;

    @Override
    public Map<String, Object> getPayload() {
        return payload;
    }

    @Override
    public String getCategory() {
        return "impression";
    }

    @Override
    public boolean isRetryable() {
        // An entry counts as retryable only when it has a payload, so a Builder given null
        // produces an entry that is not retryable.
        return payload != null;
    }

    private LogEntries(final Builder builder) {
        super(builder);
        this.payload = builder.payload;
    }

    public static class Builder extends LogEntry.Builder<Builder> {

        /** イベント個別ペイロード. */
        final Map<String, Object> payload;

        /**
         * コンストラクタ.
         * 
         * @param payload イベントログ個別ペイロード
         */
        public Builder(final Map<String, Object> payload) {
            this.payload = payload;
        }

        @Override
        public Builder self() {
            return this;
        }

        public LogEntries build() {
            return new LogEntries(this);
        }

    }
}
