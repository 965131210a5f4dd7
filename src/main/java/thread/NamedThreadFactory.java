package thread;

import hb.g_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that gives every thread it creates the same name, making the threads of one ExecutorService easier to recognize when
 * reading a thread dump.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    /**
     * Creates NamedThreadFactory with the given thread name.
     * 
     * @param name A name for this new factory. This name will be associated with every thread created by this factory.
     */
    public NamedThreadFactory(final String name) {
        g_2.m(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // Each task is wrapped so that the thread running it is reset to the Android default
        // priority before the task starts, whatever priority the default factory gave it.
        final Runnable wrapped = new PriorityRunnable(runnable, 0);
        final Thread thread = defaultFactory.newThread(wrapped);
        // This replaces the pool-N-thread-M name from the default factory, so all threads from one
        // factory share the same name.
        thread.setName(name);
        return thread;
    }
}
