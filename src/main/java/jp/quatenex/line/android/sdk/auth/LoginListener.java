/*
 * Callbacks that report how a login ended, one for each outcome.
 */
package jp.quatenex.line.android.sdk.auth;

public interface LoginListener
{

    public abstract void onCancel();

    public abstract void onFailure(AuthException exception);

    public abstract void onSuccess(LineAuth auth);
}
