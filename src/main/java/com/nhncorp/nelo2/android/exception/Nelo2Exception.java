package com.nhncorp.nelo2.android.exception;

/** A failure of the log client: a bad setting, a missing handle, or a failed send or store. */
public class Nelo2Exception extends Exception {
  public Nelo2Exception(String message) {
    super(message);
  }

  public Nelo2Exception(String title, String message) {
    super(title + message);
  }

  public Nelo2Exception(String message, Throwable cause) {
    super(message, cause);
  }
}
