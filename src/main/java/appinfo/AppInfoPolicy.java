package appinfo;

/** How long (minutes) the stored app info of the notice module stays valid. */
public final class AppInfoPolicy {
    private static volatile long cacheMinutes = 60L;

    private AppInfoPolicy() {}

    public static void setMinInterval(long minutes) {
        cacheMinutes = minutes;
    }

    public static long getCacheMinutes() {
        return cacheMinutes;
    }
}
