package jp.quatenex.common.android.notice.model;

/** An error the notice server answered. */
public class NoticeErrorDto {
  private String errorCode;
  private String errorMessage;

  public NoticeErrorDto(String errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    return "NoticeErrorDto [errorCode=" + errorCode + ", errorMessage=" + errorMessage + "]";
  }
}
