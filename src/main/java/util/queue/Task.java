package util.queue;

import java.util.concurrent.Callable;

/**
 * A Callable whose call does not throw checked exceptions.
 */
public interface Task<T> extends Callable<T> {
    /**
     * Redeclared without throws Exception, so callers need no try/catch.
     */
    @Override
    T call();
}
