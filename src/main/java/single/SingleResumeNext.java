/*
 * Subscribes the main source and, if it fails, asks resumeFunction for a fallback source and
 * subscribes that one instead. The downstream therefore sees either the main success or the
 * fallback's outcome. ResumeNextObserver is the object handed to the downstream. It holds the
 * current upstream in its AtomicReference, and its a and e methods both work on that reference.
 */
package single;

import scheduling.s_2;
import scheduling.t_2;
import scheduling.u_2;

import java.util.concurrent.atomic.AtomicReference;

import kj.f_2;

/**
 * Resumes the flow with a fallback single source if the main source signals an error.
 * 
 * @param <T> the value type
 */
public final class SingleResumeNext<T> extends s_2<T> {

    final u_2<? extends T> source;

    final gj.e_2<? super Throwable, ? extends u_2<? extends T>> resumeFunction;

    public SingleResumeNext(u_2<? extends T> source,
            gj.e_2<? super Throwable, ? extends u_2<? extends T>> resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    @Override
    protected void k(t_2<? super T> observer) {
        source.c(new ResumeNextObserver<T>(observer, resumeFunction));
    }

    static final class ResumeNextObserver<T> extends AtomicReference<dj.b_2>
            implements t_2<T>, dj.b_2 {

        private static final long serialVersionUID = -5314538511045349925L;

        final t_2<? super T> actual;

        final gj.e_2<? super Throwable, ? extends u_2<? extends T>> nextFunction;

        ResumeNextObserver(t_2<? super T> actual,
                gj.e_2<? super Throwable, ? extends u_2<? extends T>> nextFunction) {
            this.actual = actual;
            this.nextFunction = nextFunction;
        }

        @Override
        public void a() {
            hj.b_2.b(this);
        }

        @Override
        public void c(dj.b_2 d) {
            // The downstream receives this observer, not d, and only when hj.b_2.j(this, d)
            // returns true.
            if (hj.b_2.j(this, d)) {
                actual.c(this);
            }
        }

        @Override
        public boolean e() {
            return hj.b_2.d(get());
        }

        @Override
        public void onError(Throwable e) {
            u_2<? extends T> source;

            try {
                // The check with that message guards against a null fallback. Any throwable raised
                // here is reported together with the original error, and no fallback is
                // subscribed.
                source = ij.b_2.d(nextFunction.apply(e),
                        "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                ej.b_2.b(ex);
                actual.onError(new ej.a_2(e, ex));
                return;
            }

            // The fallback is subscribed with an observer built from this observer and the
            // downstream, so the same downstream receives its result.
            source.c(new f_2<T>(this, actual));
        }

        @Override
        public void onSuccess(T value) {
            actual.onSuccess(value);
        }
    }
}
