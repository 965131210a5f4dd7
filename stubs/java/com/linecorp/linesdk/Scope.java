// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the permission scopes of a sign-in.
package com.linecorp.linesdk;

public class Scope {
  public static final Scope PROFILE = new Scope("profile");
  public static final Scope OPENID_CONNECT = new Scope("openid");
  public static final Scope OC_EMAIL = new Scope("email");

  private final String code;

  private Scope(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
