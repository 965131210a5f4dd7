// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the result of a sign-in.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/**
 * The LINE SDK's class also offers isSuccess and the ID token; this stub keeps only these four
 * values.
 */
public class LineLoginResult {
  private final LineApiResponseCode responseCode;
  private final LineCredential lineCredential;
  private final LineProfile lineProfile;
  private final LineApiError errorData;

  public LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineProfile lineProfile,
      LineApiError errorData) {
    this.responseCode = responseCode;
    this.lineCredential = lineCredential;
    this.lineProfile = lineProfile;
    this.errorData = errorData;
  }

  public LineApiResponseCode getResponseCode() {
    return responseCode;
  }

  public LineCredential getLineCredential() {
    return lineCredential;
  }

  public LineProfile getLineProfile() {
    return lineProfile;
  }

  public LineApiError getErrorData() {
    return errorData;
  }
}
