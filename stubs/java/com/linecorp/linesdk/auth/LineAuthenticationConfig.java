// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the sign-in configuration of a channel.
package com.linecorp.linesdk.auth;

public class LineAuthenticationConfig {
  final String channelId;
  final boolean lineAppAuthenticationDisabled;

  private LineAuthenticationConfig(Builder builder) {
    channelId = builder.channelId;
    lineAppAuthenticationDisabled = builder.lineAppAuthenticationDisabled;
  }

  public static class Builder {
    private final String channelId;
    private boolean lineAppAuthenticationDisabled;

    public Builder(String channelId) {
      this.channelId = channelId;
    }

    public Builder disableLineAppAuthentication() {
      lineAppAuthenticationDisabled = true;
      return this;
    }

    public LineAuthenticationConfig build() {
      return new LineAuthenticationConfig(this);
    }
  }
}
