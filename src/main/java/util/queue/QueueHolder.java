package util.queue;

import scheduling.QueueBase;

/**
 * Provides a {@link QueueBase}.
 *
 * @param <T> the value type
 */
public interface QueueHolder<T>
{
    /**
     * Get the queue.
     *
     * @return the queue instance
     */
    QueueBase<T> queue();
}
