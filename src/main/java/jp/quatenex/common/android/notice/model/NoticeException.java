package jp.quatenex.common.android.notice.model;

/** A failed notice SDK call, by kind. */
public class NoticeException extends Exception {
  public enum Type {
    NO_DATA, ILLEGAL_PARAMETER, NETWORK_ERROR, SERVER_ERROR, UNKNOWN_ERROR
  }

  private final Type type;

  public NoticeException(Type type) {
    super(type.name());
    this.type = type;
  }

  public NoticeException(Type type, String message) {
    super(message);
    this.type = type;
  }

  public NoticeException(Type type, Throwable cause) {
    super(cause);
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  @Override
  public String toString() {
    return "NoticeException [type=" + type + ", message=" + getMessage() + "]";
  }
}
