/*
 * Callbacks for a single-value source: a Disposable handle, then one value or an error.
 */
package scheduling;

import app.disposables.Disposable;

public interface SingleObserver<T> {
    void onSubscribe(Disposable d);
    void onError(Throwable e);
    void onSuccess(T value);
}
