// Stand-in for the old sign-in SDK's sign-in result (the sign-in service can't be had; sign-in is not rebuilt).
package jp.quatenex.line.android.sdk.auth;

public class LineAuth {
  private final String mid;
  private final String accessToken;
  private final String refreshToken;
  private final long expires;

  public LineAuth(String mid, String accessToken) {
    this(mid, accessToken, null, 0L);
  }

  public LineAuth(String mid, String accessToken, String refreshToken, long expires) {
    this.mid = mid;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.expires = expires;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public long getExpires() {
    return expires;
  }

  public String getMid() {
    return mid;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
