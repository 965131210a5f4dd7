package util.queue;

import app.disposables.Disposable;

/**
 * A {@link SizedQueue} that can also be disposed.
 *
 * @param <T> the element type
 */
public interface BoundedQueue<T> extends SizedQueue<T>, Disposable {
}
