package jp.quatenex.common.android.notice.model;

/** What a notice SDK call hands its callback: the data, or the error. */
public class NoticeCallbackResult<T> {
  private final T data;
  private final NoticeException error;

  public NoticeCallbackResult(T data) {
    this.data = data;
    this.error = null;
  }

  public NoticeCallbackResult(NoticeException error) {
    this.data = null;
    this.error = error;
  }

  public boolean isSuccess() {
    return error == null;
  }

  public T getData() {
    return data;
  }

  public NoticeException getError() {
    return error;
  }
}
