package util.queue;

/**
 * Base interface for queues.
 */
public interface BasicQueue<T> {
    /**
     * Inserts the item.
     */
    boolean offer(T t);

    /**
     * Removes the next item.
     */
    T poll() throws Exception;

    /**
     * Returns true if this queue is currently empty.
     */
    boolean isEmpty();

    /**
     * Clears this queue.
     */
    void clear();
}
