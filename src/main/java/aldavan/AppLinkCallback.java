/*
 * Callback interface that receives one app link as a string.
 */
package aldavan;

public interface AppLinkCallback {
    void onReceiveAppLink(String appLink);
}
