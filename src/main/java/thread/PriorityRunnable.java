/*
 * Wraps a Runnable so that the running thread's priority is set to Android's
 * THREAD_PRIORITY_DEFAULT just before the wrapped task runs.
 */
package thread;

import android.os.Process;

final class PriorityRunnable implements Runnable {

    private final Runnable delegate;

    public PriorityRunnable(final Runnable delegate, final int priority) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        delegate.run();
    }
}
