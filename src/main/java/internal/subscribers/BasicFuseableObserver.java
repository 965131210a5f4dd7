/*
 * Base for an operator stage sitting between an upstream QueueObserver and a downstream
 * Subscriber. onSubscribe stores a validated upstream, also keeps it as queue when it is an
 * ObservableQueue, then hands this to the downstream and runs onStart. The done flag lets only the
 * first terminal signal through; later errors go to PluginHooks. cancel, request, clear and
 * isEmpty forward to the upstream or its queue.
 */
package internal.subscribers;

import exceptions.ErrorReporter;
import plugins.PluginHooks;
import scheduling.FlowableSubscriber;
import streams.QueueObserver;
import streams.Subscriber;
import subscriptions.SubscriptionHelper;
import util.queue.ObservableQueue;
import util.queue.SizedQueue;

public abstract class BasicFuseableObserver<T, R> implements FlowableSubscriber<T>, ObservableQueue<R> {
    protected final Subscriber<? super R> downstream;

    protected QueueObserver upstream;

    protected ObservableQueue<T> queue;

    /**
     * Set by the first onComplete or onError and checked by both, so the downstream sees at most
     * one terminal signal.
     */
    protected boolean done;

    /**
     * Holds the mode from the last successful requestFusion and stays 0 while no fusion has been
     * established.
     */
    protected int sourceMode;

    public BasicFuseableObserver(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Called after the downstream has received this subscriber in onSubscribe.
     */
    protected void onStart() {

    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    /**
     * A subclass returning false here skips both the downstream's onSubscribe and onStart.
     */
    protected boolean shouldStart() {
        return true;
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    /**
     * clear and isEmpty require the upstream to have been an ObservableQueue, since queue is set
     * only in that case.
     */
    @Override
    public void clear() {
        queue.clear();
    }

    /**
     * Calls {@link ErrorReporter#throwIfFatal(Throwable)}, cancels the upstream and calls onError
     * with the given Throwable.
     * @param t the throwable to signal
     */
    protected final void fail(Throwable t) {
        // Fatal errors are rethrown before anything else, so they skip cancellation and onError
        // entirely.
        ErrorReporter.throwIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSubscribe(QueueObserver s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof ObservableQueue) {
                this.queue = (ObservableQueue<T>) s;
            }

            if (shouldStart()) {
                this.downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    /**
     * A mode without flag 4, such as 1, is passed to the upstream queue, and a nonzero answer is
     * stored as sourceMode. A mode like 5 (5 & 4 = 4) returns 0 without asking the upstream.
     */
    protected final int requestFusion(int mode) {
        SizedQueue<T> qs = this.queue;
        // requests carrying flag 4 are not negotiated with the upstream
        if (qs != null && (mode & 4) == 0) {
            int m = qs.offsetOf(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        // This stage only ever reads from the queue side, so offering values into it is rejected.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            PluginHooks.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }
}
