package app.analytics;

class BuildConfig {

    public static volatile BuildType environment = BuildType.RELEASE;

    public static Boolean isDebug() {
        return environment != BuildType.RELEASE;
    }

    public static void setEnvironment(BuildType _environment) {
        environment = _environment;
    }

    private static String baseUrlOverride = null;

    /** The app sets the collector from its settings (R.string.analytics_collector_url). */
    public static void setBaseUrl(String baseUrl) {
        baseUrlOverride = baseUrl;
    }

    public static String getBaseUrl() {
        if (baseUrlOverride != null) {
            return baseUrlOverride;
        }
        switch (environment) {
            case LOCAL:
                return "http://127.0.0.1:20080";
            case ALPHA:
                return "https://collector-alpha.example";
            case BETA:
                return "https://collector-beta.example";
            case RC:
                return "https://collector-rc.example";
            case RELEASE:
            default:
                return "https://collector.example";
        }
    }

    public static String getErrorPath() {
        return "/error";
    }

    public static String getEventPath() {
        return "/event";
    }

    public static String getSettingsPath() {
        return "/settings";
    }
}
