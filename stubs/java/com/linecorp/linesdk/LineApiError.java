// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the error of a failed call.
package com.linecorp.linesdk;

public class LineApiError {
  private final String message;

  public LineApiError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "LineApiError{message=" + message + "}";
  }
}
