/*
 * Wraps a single source so that a consumer sees the success value before the downstream does.
 * Subscription and errors pass straight through. Each k call subscribes the source with a fresh
 * OnSuccessObserver.
 */
package single;

import scheduling.s_2;
import scheduling.t_2;
import scheduling.u_2;

/**
 * Calls a consumer with the success item when the upstream completes successfully
 * 
 * @param <T> the value type
 */
public final class SingleDoOnSuccess<T> extends s_2<T> {

    final u_2<T> source;

    final gj.d_2<? super T> onSuccessConsumer;

    public SingleDoOnSuccess(u_2<T> source, gj.d_2<? super T> onSuccessConsumer) {
        this.source = source;
        this.onSuccessConsumer = onSuccessConsumer;
    }

    @Override
    protected void k(t_2<? super T> t) {
        source.c(new OnSuccessObserver(t));
    }

    final class OnSuccessObserver implements t_2<T> {

        private final t_2<? super T> actual;

        OnSuccessObserver(t_2<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void c(dj.b_2 d) {
            actual.c(d);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            // A throwing consumer turns the success into an error: the downstream gets the
            // consumer's throwable in place of the value. The return stops onSuccess from also
            // being signalled.
            try {
                onSuccessConsumer.accept(value);
            } catch (Throwable ex) {
                ej.b_2.b(ex);
                actual.onError(ex);
                return;
            }

            actual.onSuccess(value);
        }
    }

}
