package jp.quatenex.common.android.notice.model;

/** The data of a notice server call, or its error. */
public class NoticeApiResultPack<T> {
  private T data;
  private NoticeException error;

  public NoticeApiResultPack() {
  }

  public NoticeApiResultPack(NoticeException error) {
    this.error = error;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public NoticeException getError() {
    return error;
  }

  public void setError(NoticeException error) {
    this.error = error;
  }

  public boolean isFail() {
    return error != null || data == null;
  }
}
