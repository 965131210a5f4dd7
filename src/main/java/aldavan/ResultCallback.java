/*
 * Callback that reports a success flag together with a typed NoticeResult.
 */
package aldavan;

import model.NoticeResult;

public interface ResultCallback<T> {
    void onResult(boolean success, NoticeResult<T> result);
}
