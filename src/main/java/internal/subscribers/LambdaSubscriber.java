package internal.subscribers;

import app.disposables.Disposable;
import exceptions.CompositeException;
import exceptions.ErrorReporter;
import functions.Action;
import functions.Consumer;
import plugins.PluginHooks;
import scheduling.FlowableSubscriber;
import streams.QueueObserver;
import subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Subscriber implementation that hands the onNext, onError, onComplete and onSubscribe events
 * to the given callbacks.
 *
 * <p>
 * The Subscription held internally can be cancelled via {@link #dispose()}.
 *
 * <p>
 * Errors thrown by the onError and onComplete callbacks, and errors arriving after cancellation,
 * are passed to {@link PluginHooks#onError(Throwable)}.
 *
 * @param <T> the value type
 */
public final class LambdaSubscriber<T> extends AtomicReference<QueueObserver> implements FlowableSubscriber<T>, QueueObserver, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;
    final Consumer<? super T> onNextConsumer;

    final Consumer<? super Throwable> onErrorConsumer;

    final Action onCompleteAction;

    final Consumer<? super QueueObserver> onSubscribeConsumer;

    /**
     * Constructs a LambdaSubscriber.
     *
     * @param onNext      the Consumer to call for each onNext value
     * @param onError     the Consumer to call upon onError
     * @param onComplete  the Action to call upon onComplete
     * @param onSubscribe the Consumer to call with this subscriber upon onSubscribe
     */
    public LambdaSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super QueueObserver> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public void onComplete() {
        // CANCELLED in the reference marks both disposal and termination. It is set before the
        // action runs, so a re-entrant dispose or a later signal finds the subscriber finished.
        // The action's own failure has no downstream and goes to PluginHooks.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);

            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                PluginHooks.onError(ex);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                // A failing onNext consumer cancels the upstream and ends the stream through
                // onError. The error still reaches onErrorConsumer, because the reference is not
                // yet CANCELLED.
                ErrorReporter.throwIfFatal(ex);
                get().cancel();
                onError(ex);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onSubscribe(QueueObserver s) {
        // Only the first subscription is kept. If the onSubscribe consumer throws, that
        // subscription is cancelled and the failure is reported via onError.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);

            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                // Both the original error and the consumer's failure are kept.
                PluginHooks.onError(new CompositeException(t, ex));
            }
        } else {
            PluginHooks.onError(t);
        }
    }

    @Override
    public void request(long n) {
        get().request(n);
    }
}
