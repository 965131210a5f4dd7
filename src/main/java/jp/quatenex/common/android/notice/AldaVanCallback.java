package jp.quatenex.common.android.notice;

import jp.quatenex.common.android.notice.model.NoticeCallbackResult;

/** Receives the result of a notice SDK call. */
public interface AldaVanCallback<T> {
  void onResult(boolean isSuccess, NoticeCallbackResult<T> result);
}
