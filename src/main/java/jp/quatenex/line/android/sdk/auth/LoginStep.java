/*
 * Login steps in order, each carrying its fixed number, 1 to 5.
 */
package jp.quatenex.line.android.sdk.auth;

public enum LoginStep
{
    OTP(1),
    RSA(2),
    REQUEST_TOKEN_LINE(3),
    REQUEST_TOKEN_WEB(4),
    ACCESS_TOKEN(5);

    public final int code;

    private LoginStep(int i)
    {
        code = i;
    }
}
