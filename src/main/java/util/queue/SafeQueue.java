package util.queue;

/**
 * Queue whose poll method does not throw checked exceptions.
 *
 * @param <T> element type
 */
public interface SafeQueue<T> extends BasicQueue<T> {

    /**
     * Redeclared without throws Exception, unlike BasicQueue.poll, so callers need no catch.
     */
    @Override
    T poll();
}
