/*
 * Callbacks that report a logout as succeeded or failed, without details.
 */
package jp.quatenex.line.android.sdk.auth;

public interface LogoutListener
{

    public abstract void onFailure();

    public abstract void onSuccess();
}
