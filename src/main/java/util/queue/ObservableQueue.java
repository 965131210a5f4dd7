package util.queue;

import observers.QueueObserver;

/**
 * A {@link SizedQueue} that is also a {@link QueueObserver}.
 *
 * @param <T> the value type
 */
public interface ObservableQueue<T> extends SizedQueue<T>, QueueObserver {
}
