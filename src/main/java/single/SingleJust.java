package single;

import scheduling.s_2;
import scheduling.t_2;

/**
 * Emits a constant item.
 * 
 * @param <T> the value type
 */
public final class SingleJust<T> extends s_2<T> {

    final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void k(t_2<? super T> t) {
        // The c() signal comes before the value, keeping the order c, then onSuccess.
        t.c(dj.c_2.a());
        t.onSuccess(value);
    }

}
