/*
 * Runs tasks on Workers and gives each task passed to schedule its own fresh worker. schedule
 * passes the task through PluginHooks.onSchedule and wraps it in a ScheduledRunnable. That
 * ScheduledRunnable is both the task handed to the worker and the Disposable returned to the
 * caller. When the task finishes, or the caller disposes it, that worker is disposed. Subclasses
 * supply createWorker and Worker.schedule.
 */
package scheduling;

import app.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import schedulers.InterruptibleWorker;

import plugins.PluginHooks;

public abstract class Scheduler {

    /**
     * Read from the system property rx2.scheduler.drift-tolerance in minutes, default 15, and
     * stored in nanoseconds: 15 minutes is 900,000,000,000 ns.
     */
    static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));

    public abstract Worker createWorker();

    /**
     * A zero delay in nanoseconds, so the task runs as soon as its worker allows.
     */
    public Disposable schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * The worker is created for this one call only; disposing the returned handle disposes that
     * worker.
     */
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        final Runnable decoratedRun;
        final Worker w = createWorker();
        decoratedRun = PluginHooks.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, w);
        w.schedule(sr, delay, unit);
        return sr;
    }

    /* package */static final class ScheduledRunnable implements Disposable, Runnable {
        final Runnable delegate;
        final Worker worker;
        /**
         * Set only while run is executing, so dispose can tell whether it is being called from the
         * task's own thread.
         */
        Thread runner;

        ScheduledRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // Runs while runner is still the current thread, so an interruptible worker is
                // interrupted before it is disposed. Clearing runner afterwards keeps that order.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // when called from the running thread, an interruptible worker is interrupted and then disposed
            if (runner == Thread.currentThread() && worker instanceof InterruptibleWorker) {
                ((InterruptibleWorker)worker).interrupt();
                worker.dispose();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports the worker's own disposed state rather than keeping a separate flag.
            return worker.isDisposed();
        }
    }

    public abstract static class Worker implements Disposable {

        public Disposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        /**
         * Wall-clock time from System.currentTimeMillis, converted to unit; coarser units
         * truncate, so 1,500 ms read in SECONDS gives 1.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
