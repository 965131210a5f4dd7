package util.queue;

import scheduling.SizedQueueBase;

/**
 * Provides a {@link SizedQueueBase}.
 *
 * @param <T> the value type
 */
public interface QueueProvider<T>
{
    /**
     * @return the provided instance
     */
    SizedQueueBase<T> queue();
}
