// Stand-in for the old sign-in SDK's sign-in failure (the sign-in service can't be had; sign-in is not rebuilt).
package jp.quatenex.line.android.sdk.auth;

public class AuthException extends Exception {
  public enum Type {
    CANCEL, ILLEGAL_PARAMETER, NETWORK_ERROR, INTERNAL_ERROR, LINE_AUTH_FAIL, UNKNOWN_ERROR
  }

  private final Type type;

  public AuthException(Type type) {
    this(type, null);
  }

  public AuthException(Type type, String message) {
    super(message);
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  public String getDisplayMessage() {
    return getMessage() != null ? getMessage() : type.name();
  }
}
