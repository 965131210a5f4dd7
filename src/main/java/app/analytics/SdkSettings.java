/*
 * Holds the delivery conditions that the collector sends as JSON, parsed with Gson: the batching
 * interval and size, the fetch and event switches, key lists, exclusion sets and a minimum SDK
 * version. parse falls back to defaults on any error and otherwise compares the SDK's own version
 * with that minimum.
 */
package app.analytics;

import app.util5.NetworkUtils;
import com.google.gson.Gson;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * SDK传送条件设定
 */
class SdkSettings {

    /**
     * The SDK's version, read once when the class loads; checkVersion compares it with minVersion.
     */
    private static final String appVersion = NetworkUtils.getSdkVersion();

    private final String minVersion = null;
    private final int minBuild;
    private final int maxBuild;
    private final boolean enabled;
    /**
     * Transient, so Gson never reads it from JSON; it is set only by checkVersion and stays true
     * for default settings.
     */
    private transient boolean versionMatched = true;

    private final Set<String> allowedKeys = null;
    private final Set<String> blockedKeys = null;

    // Delivery settings sent by the collector; absent ones keep these defaults.
    @com.google.gson.annotations.SerializedName("flushIntervalSeconds")
    private int intervalSeconds;
    private int batchSize;
    private boolean fetchEnabled;
    private boolean eventEnabled;
    private Set<String> anonymousExcludes;
    private Set<String> logExcludes;

    public SdkSettings() {
        minBuild = 0;
        maxBuild = 0;
        enabled = true;
        intervalSeconds = 30;
        batchSize = 10;
        fetchEnabled = true;
        eventEnabled = true;
        anonymousExcludes = new java.util.HashSet<>();
        logExcludes = new java.util.HashSet<>();
    }

    public int getIntervalSeconds() { return intervalSeconds; }

    public int getBatchSize() { return batchSize; }

    public boolean isFetchEnabled() { return fetchEnabled; }

    /**
     * Events count as enabled only when both the general switch and the event switch are on.
     */
    public boolean isEventEnabled() { return eventEnabled && enabled; }

    /**
     * A JSON null for these sets yields a fresh empty set, so callers never get null.
     */
    public Set<String> getAnonymousExcludes() { return anonymousExcludes != null ? anonymousExcludes : new java.util.HashSet<String>(); }

    public Set<String> getLogExcludes() { return logExcludes != null ? logExcludes : new java.util.HashSet<String>(); }

    private boolean isVersionAllowed(String version) {
        if (minVersion == null)
            return true;

        String min = normalizeVersion(minVersion);
        String current = normalizeVersion(version);
        return current.compareTo(min) >= 0;
    }

    /**
     * Null, malformed or unparsable input, including a null result from Gson, ends in the catch
     * and yields default settings.
     */
    public static SdkSettings parse(String settings) {
        try {
            Gson gson = new Gson();
            SdkSettings parsed = gson.fromJson(settings, SdkSettings.class);
            parsed.checkVersion();
            return parsed;
        } catch (Exception e) {
            // silently ignore exceptions
            return new SdkSettings();
        }
    }

    private static String normalizeVersion(String version) {
        final int majorMaxLength = 4;
        return padVersion(version, ".", majorMaxLength);
    }

    /**
     * Left-pads each dot-separated part with spaces to padLength, so plain string comparison
     * orders the parts numerically: with padLength 4, 1.10 becomes "   1  10" and 1.9 becomes "
     * 1   9", and the first sorts higher. A part longer than padLength is kept whole, and 1.2
     * sorts before 1.2.0.
     */
    private static String padVersion(String version, String delim, int padLength) {
        int p = Pattern.LITERAL;
        Pattern pattern = Pattern.compile(delim, p);
        String[] parts = pattern.split(version);
        StringBuilder normalized = new StringBuilder();

        for (String part : parts)
            normalized.append(String.format(
                    "%" + padLength + "s", part
            ));

        return normalized.toString();
    }

    public Set<String> getAllowedKeys() {
        return allowedKeys;
    }

    public Set<String> getBlockedKeys() {
        return blockedKeys;
    }

    public int getMaxBuild() {
        return maxBuild;
    }

    public int getMinBuild() {
        return minBuild;
    }

    protected void checkVersion() {
        versionMatched = isVersionAllowed(appVersion);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVersionMatched() {
        return versionMatched;
    }

    public boolean isMinVersionUnset() {
        return minVersion == null;
    }
}
