package single;

import scheduling.f_2;
import scheduling.t_2;
import scheduling.u_2;

/**
 * Wraps a single source and exposes it as a flowable.
 * 
 * @param <T> the value type of the single source
 */
public final class SingleToFlowable<T> extends f_2<T> {

    final u_2<? extends T> source;

    public SingleToFlowable(u_2<? extends T> source) {
        this.source = source;
    }

    @Override
    public void I(dq.b_2<? super T> s) {
        source.c(new SingleToFlowableObserver<T>(s));
    }

    static final class SingleToFlowableObserver<T> extends tj.c_2<T>
            implements t_2<T> {

        private static final long serialVersionUID = 187782011903685568L;

        dj.b_2 upstream;

        SingleToFlowableObserver(dq.b_2<? super T> actual) {
            super(actual);
        }

        @Override
        public void c(dj.b_2 d) {
            // d is stored and this observer is passed to b.f only when hj.b_2.k(upstream, d)
            // returns true. cancel relies on that stored upstream.
            if (hj.b_2.k(this.upstream, d)) {
                this.upstream = d;

                b.f(this);
            }
        }

        @Override
        public void cancel() {
            // The base cancel runs first, and then a is called on the stored upstream.
            super.cancel();
            upstream.a();
        }

        @Override
        public void onError(Throwable e) {
            b.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            a(value);
        }
    }
}
