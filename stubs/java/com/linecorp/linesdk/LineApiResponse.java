// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the response of a call.
package com.linecorp.linesdk;

public class LineApiResponse<R> {
  private final LineApiResponseCode responseCode;
  private final R responseData;
  private final LineApiError errorData;

  public LineApiResponse(LineApiResponseCode responseCode, R responseData, LineApiError errorData) {
    this.responseCode = responseCode;
    this.responseData = responseData;
    this.errorData = errorData;
  }

  public boolean isSuccess() {
    return responseCode == LineApiResponseCode.SUCCESS;
  }

  public LineApiResponseCode getResponseCode() {
    return responseCode;
  }

  public R getResponseData() {
    return responseData;
  }

  public LineApiError getErrorData() {
    return errorData;
  }
}
