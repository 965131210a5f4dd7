/*
 * Wraps a downstream Subscriber so that onNext, onError and onComplete reach it one at a time even
 * when called from different threads. HalfSerializer does this, using this AtomicInteger as the
 * work counter and errors to hold a pending error. The upstream subscription, and any requests
 * made before it arrives, are kept in upstream and requested; deferredSetOnce and deferredRequest
 * reconcile them. done records termination, after which cancel does nothing.
 */
package internal.subscribers;

import concurrent.AtomicThrowable;
import concurrent.HalfSerializer;
import scheduling.FlowableSubscriber;
import streams.QueueObserver;
import streams.Subscriber;
import subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializes access to the Subscriber instance
 * @param <T> the value type
 */
public class SerializedSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, QueueObserver {
    private static final long serialVersionUID = -4945028590049415624L;

    final Subscriber<? super T> downstream;
    final AtomicThrowable errors;
    final AtomicLong requested;
    final AtomicReference<QueueObserver> upstream;
    final AtomicBoolean once;
    volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onComplete() {
        // done is written before delivery, so a cancel arriving after completion leaves the
        // upstream alone.
        done = true;
        HalfSerializer.onComplete(downstream, this, errors);
    }

    @Override
    public void cancel() {
        if (!done) {
            SubscriptionHelper.cancel(upstream);
        }
    }

    @Override
    public void onNext(T t) {
        HalfSerializer.onNext(downstream, t, this, errors);
    }

    @Override
    public void onSubscribe(QueueObserver s) {
        // The downstream receives this before the upstream is stored. Requests it makes inside its
        // own onSubscribe therefore build up in requested, and deferredSetOnce forwards them once
        // the upstream is set.
        if (once.compareAndSet(false, true)) {
            downstream.onSubscribe(this);
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        } else {
            // A second subscription is cancelled at once, the current upstream is cancelled, and
            // the downstream gets an IllegalStateException.
            s.cancel();
            cancel();

            onError(new IllegalStateException(
                            "§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onError(Throwable t) {
        done = true;
        HalfSerializer.onError(downstream, t, this, errors);
    }

    @Override
    public void request(long n) {
        // A request of zero or less is not forwarded. It cancels the upstream and signals
        // IllegalArgumentException instead; for example, request(0) ends the stream with that
        // error.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException(
                            "§3.9 violated: positive request amount required but it was " + n));
        } else {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }
    }
}
