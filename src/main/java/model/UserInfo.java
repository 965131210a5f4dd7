/*
 * Five strings fixed at construction; toString joins them in field order, e.g. "UserInfo{u1, JP,
 * ja, 1.2.0, 13}", and null fields print as "null".
 */
package model;

/** User data the inquiry form of the help board is filled with. */
public class UserInfo {
    public final String userId;
    public final String country;
    public final String language;
    public final String appVersion;
    public final String osVersion;

    public UserInfo(String userId, String country, String language, String appVersion, String osVersion) {
        this.userId = userId;
        this.country = country;
        this.language = language;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        return "UserInfo{" + userId + ", " + country + ", " + language + ", " + appVersion + ", " + osVersion + "}";
    }
}
