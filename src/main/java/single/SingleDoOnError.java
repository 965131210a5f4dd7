/*
 * Wraps a single source so that a side-effect consumer sees the error before the downstream
 * observer does. Subscription and success pass straight through. Each k call subscribes the source
 * again with a fresh OnErrorObserver.
 */
package single;

import scheduling.s_2;
import scheduling.t_2;
import scheduling.u_2;

/**
 * Calls a consumer with the Throwable that terminated the upstream.
 * 
 * @param <T> the value type
 */
public final class SingleDoOnError<T> extends s_2<T> {

    final u_2<T> source;

    final gj.d_2<? super Throwable> onErrorConsumer;

    public SingleDoOnError(u_2<T> source, gj.d_2<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    protected void k(t_2<? super T> t) {
        source.c(new OnErrorObserver(t));
    }

    final class OnErrorObserver implements t_2<T> {

        private final t_2<? super T> actual;

        OnErrorObserver(t_2<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void c(dj.b_2 d) {
            actual.c(d);
        }

        @Override
        public void onError(Throwable e) {

            // If the consumer itself throws, the downstream still receives exactly one error,
            // built from both the original throwable and the new one.
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                ej.b_2.b(ex);
                e = new ej.a_2(e, ex);
            }

            actual.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            actual.onSuccess(t);
        }
    }

}
