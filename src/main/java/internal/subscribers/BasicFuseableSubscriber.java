package internal.subscribers;

import exceptions.ErrorReporter;
import plugins.PluginHooks;
import streams.QueueObserver;
import subscriptions.SubscriptionHelper;
import util.queue.ObservableQueue;
import util.queue.PredicateQueue;
import util.queue.SizedQueue;

/**
 * Base class for intermediate subscribers that forward to a {@link PredicateQueue} downstream
 * and support queue fusion with the upstream.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BasicFuseableSubscriber<T, R> implements PredicateQueue<T>, ObservableQueue<R> {
    /** The downstream subscriber. */
    protected final PredicateQueue<? super R> downstream;

    /** The upstream subscription. */
    protected QueueObserver upstream;

    /** The upstream's queue if it is one, otherwise null. */
    protected ObservableQueue<T> queue;

    /** Flag that indicates if onComplete()/onError() was already signalled. */
    protected boolean done;

    /** Holds the established fusion mode of the upstream. */
    protected int sourceMode;

    /**
     * Constructs the subscriber with the downstream subscriber.
     * @param actual the downstream subscriber, not null (not verified)
     */
    public BasicFuseableSubscriber(PredicateQueue<? super R> actual) {
        this.downstream = actual;
    }

    /**
     * Called after the downstream has received this subscriber in onSubscribe.
     */
    protected void onStart() {

    }

    @Override
    public void onComplete() {
        // Signals arriving after a terminal event are dropped, so the downstream sees at most one
        // onComplete.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    /**
     * Invoked before calling onSubscribe on the downstream subscriber. If it returns false,
     * neither the downstream's onSubscribe nor {@link #onStart()} is called.
     * @return true by default
     */
    protected boolean shouldStart() {
        return true;
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        // Valid only after fusion succeeded: queue stays null when the upstream is not an
        // ObservableQueue.
        queue.clear();
    }

    /**
     * Calls {@link ErrorReporter#throwIfFatal(Throwable)}, cancels the upstream and calls onError
     * with the given Throwable.
     * @param t the throwable to signal
     */
    protected final void fail(Throwable t) {
        // Fatal throwables are rethrown before anything is cancelled. Otherwise the upstream is
        // cancelled first, so it stops emitting before the error goes downstream.
        ErrorReporter.throwIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    /**
     * Only a subscription accepted by validate is stored. The queue is captured before
     * downstream.onSubscribe, so the downstream can call requestFusion from inside its own
     * onSubscribe. onStart runs only after that.
     */
    @Override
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
     * Attempt to transition the upstream queue into the given mode.
     * @param mode the desired mode
     * @return the established mode or 0 if not successful
     */
    protected final int requestFusion(int mode) {
        SizedQueue<T> qs = this.queue;
        // requests carrying flag 4 are not negotiated with the upstream
        if (qs != null && (mode & 4) == 0) {
            int m = qs.offsetOf(mode);
            // A refused request (0) leaves sourceMode at its previous value.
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
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onError(Throwable t) {
        // A late error has no downstream left to go to, so it is handed to PluginHooks instead of
        // being lost.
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
