package model;

/** What a notice's version condition compares: the app version, else the platform version. */
public enum VersionTarget {
    platformVer, appVer, undefined;

    public static VersionTarget fromName(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {
            return undefined;
        }
    }
}
