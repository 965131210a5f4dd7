// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the API client. Without the LINE servers a token refresh fails with a network error.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineApiClient {
  private final String channelId;

  public LineApiClient(String channelId) {
    this.channelId = channelId;
  }

  public LineApiResponse<LineAccessToken> refreshAccessToken() {
    return new LineApiResponse<>(LineApiResponseCode.NETWORK_ERROR, null,
        new LineApiError("sign-in servers unavailable for channel " + channelId));
  }
}
