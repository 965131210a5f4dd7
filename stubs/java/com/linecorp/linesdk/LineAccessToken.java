// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): an access token.
package com.linecorp.linesdk;

public class LineAccessToken {
  private final String tokenString;

  public LineAccessToken(String tokenString) {
    this.tokenString = tokenString;
  }

  public String getTokenString() {
    return tokenString;
  }
}
