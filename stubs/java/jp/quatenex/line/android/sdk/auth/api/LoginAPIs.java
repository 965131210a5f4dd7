// Stand-in for the old sign-in SDK's sign-in API calls (the sign-in service can't be had; sign-in is not rebuilt):
// logging out only forgets the token on this side.
package jp.quatenex.line.android.sdk.auth.api;

import java.io.IOException;

public final class LoginAPIs {
  private LoginAPIs() {
  }

  public static void logout(String accessToken) throws IOException {
    if (accessToken == null) {
      throw new IOException("no access token");
    }
  }
}
