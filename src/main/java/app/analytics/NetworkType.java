/*
 * Lists the network states a device can be in, each carrying the lowercase name returned by
 * getTypeName.
 */
package app.analytics;

import androidx.annotation.NonNull;

public enum  NetworkType {
    OFF("off"),
    CELLULAR("cellular"),
    WIFI("wifi"),
    VPN("vpn"),
    ;

    @NonNull
    private final String mTypeName;
    NetworkType(@NonNull String typeName) {
        mTypeName = typeName;
    }

    @NonNull
    public String getTypeName() {
        return mTypeName;
    }
}
