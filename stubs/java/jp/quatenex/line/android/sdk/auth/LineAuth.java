// Stand-in for the old sign-in SDK's sign-in result (the sign-in service can't be had; sign-in is not rebuilt).
package jp.quatenex.line.android.sdk.auth;

public class LineAuth {
  private final String mid;
  private final String accessToken;

  public LineAuth(String mid, String accessToken) {
    this.mid = mid;
    this.accessToken = accessToken;
  }

  public String getMid() {
    return mid;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
