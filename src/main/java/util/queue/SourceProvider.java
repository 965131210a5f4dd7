package util.queue;

import scheduling.QueueOwner;

/**
 * Interface indicating that an object holds a source.
 *
 * @param <T> the value type
 */
public interface SourceProvider<T>
{
    /**
     * Return the source
     *
     * @return the source
     */
    QueueOwner<T> source();
}
