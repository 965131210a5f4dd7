/*
 * Lists the build types that BuildConfig uses to pick a collector URL.
 */
package app.analytics;

public enum BuildType {
    LOCAL("local"),
    ALPHA("alpha"),
    BETA("beta"),
    RC("rc"),
    RELEASE("release");

    private final String mName;

    BuildType(String name) {
        mName = name;
    }
}
