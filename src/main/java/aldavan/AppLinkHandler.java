/*
 * App-link callback that also takes start and stop calls.
 */
package aldavan;

public abstract class AppLinkHandler implements AppLinkCallback {
    public abstract void onStart();

    public abstract void onStop();
}
