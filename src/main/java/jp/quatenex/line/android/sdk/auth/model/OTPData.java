/*
 * Immutable pair of a one-time code used to obtain an access token and that code's identifier.
 * Both values are fixed at construction and exposed only through getters.
 */
package jp.quatenex.line.android.sdk.auth.model;

/**
 * 一時コードのデータモデルクラスです。
 *
 */
public final class OTPData {
    final String otp;
    final String otpId;

    /**
     * コンストラクタ
     *
     * @param otp
     *            アクセストークン取得用の一時コード。
     * @param otpId
     *            一時コードID。
     */
    public OTPData(final String otp, final String otpId) {
        this.otp = otp;
        this.otpId = otpId;
    }

    /**
     * アクセストークン取得用の一時コードを取得します。
     *
     * @return アクセストークン取得用の一時コード
     */
    public final String getOtp() {
        return otp;
    }

    /**
     * 一時コードIDを取得します。
     *
     * @return 一時コードID
     */
    public final String getOtpId() {
        return otpId;
    }

    @Override
    public final String toString() {
        // For example, otp "abc" and otpId "7" give "{otp=abc, otpId=7}"; a null field is printed
        // as "null".
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("otp=").append(otp);
        builder.append(", otpId=").append(otpId);
        builder.append("}");
        return builder.toString();
    }
}
