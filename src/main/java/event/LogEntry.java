/*
 * Base for event log entries. A self-typed Builder collects the type, user-id mode, key name,
 * groups and params, and each subclass passes the builder to the protected constructor, which
 * copies these fields. Each subclass then supplies its own category. Getters return the builder's
 * own map objects, so a change made to a builder after build still shows in the entries built from
 * it. The key name falls back to a static default that all entries share.
 */
package event;

import java.util.HashMap;
import java.util.Map;

import eventlog.UserIdType;

/**
 * イベントログ情報.
 */
public abstract class LogEntry {

    /** イベントログ種別. */
    private final String type;

    /**
     * ブラウザ識別キー.
     */
    private final UserIdType mode;

    /**
     * ブラウザ識別キー名.
     */
    private final String name;

    /** イベントログ情報. */
    private final Map<String, Map<String, String>> groups;

    /** パラメータ. */
    private final Map<String, String> params;

    /** ブラウザ識別キー名(デフォルト値). */
    protected static String defaultName = "";

    /**
     * 規定のブラウザ識別キー名を設定.
     * 
     * @param name ブラウザ識別キー名
     */
    public static void setDefaultName(final String name) {
        // The default is read on each getName call rather than at construction, so changing it
        // also affects existing entries that have no name of their own.
        LogEntry.defaultName = name;
    }

    protected LogEntry(final Builder<?> builder) {
        this.name = builder.name;
        this.mode = builder.mode;
        this.type = builder.type;
        this.groups = builder.groups;
        this.params = builder.params;
    }

    /**
     * T is the concrete builder type. self() returns it, so chained setters keep the subclass type
     * and its build method stays reachable.
     */
    abstract public static class Builder<T extends Builder<T>> {
        /** イベントログ種別. */
        String type;

        /**
         * ブラウザ識別キー.
         */
        UserIdType mode = UserIdType.NORMAL;

        /**
         * ブラウザ識別キー名.
         */
        String name;

        /** イベントログ情報. */
        final Map<String, Map<String, String>> groups = new HashMap<String, Map<String, String>>();

        /** パラメータ. */
        final Map<String, String> params = new HashMap<String, String>();

        public abstract T self();

        public T setType(final String type) {
            this.type = type;
            return self();
        }

        /**
         * ブラウザ識別キーIDセット.
         * 
         * @param mode ブラウザ識別キーID
         */
        public T setMode(final UserIdType mode) {
            this.mode = mode;
            return self();
        }

        public T putParam(final String key, final String value) {
            // A null key or a null value is dropped silently instead of being stored.
            if (key != null && value != null) {
                this.params.put(key, value);
            }
            return self();
        }

        public T putAllParams(final Map<String, String> params) {
            if (params != null) {
                for (final Map.Entry<String, String> entry : params.entrySet()) {
                    // Going through putParam applies the same null filtering to every entry of the
                    // copied map. A null map adds nothing.
                    putParam(entry.getKey(), entry.getValue());
                }
            }
            return self();
        }
    }

    public String getType() {
        return type;
    }

    public abstract String getCategory();

    /**
     * イベントログペイロード取得. システムイベントを表現する際には不要
     * 
     * @return イベントログペイロード
     */
    public Map<String, Object> getPayload() {
        return null;
    }

    /**
     * イベントログ情報取得.
     * 
     * @return イベントログ情報
     */
    public Map<String, Map<String, String>> getGroups() {
        return groups;
    }

    /**
     * モード取得.
     * 
     * @return モード
     */
    public UserIdType getMode() {
        return mode;
    }

    /**
     * パラメータ取得.
     * 
     * @return パラメータマップ
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * ブラウザ識別キー名を取得.
     * 
     * @return ブラウザ識別キー名
     */
    public String getName() {
        return (name == null) ? LogEntry.defaultName : name;
    }

    /**
     * Subclasses may override this. The base class treats every entry as not retryable.
     */
    public boolean isRetryable() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }
}
