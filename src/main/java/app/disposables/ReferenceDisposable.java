/*
 * Base class that keeps its value in an atomic reference. Disposal swaps the value to null and
 * passes the old value to onDispose, so a null reference means disposed.
 */
package app.disposables;

import ij.b_2;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;
    ReferenceDisposable(T value) {
        super(b_2.d(value,"value is null"));
    }

    @Override
    public final void dispose() {
        // The plain get is a fast path. getAndSet lets only one of several racing callers see the
        // non-null value, so onDispose runs at most once.
        if(get()!=null){
            T v = getAndSet(null);
            if(v!=null){
                onDispose(v);
            }
        }
    }

    protected abstract void onDispose(T value);

    @Override
    public final boolean isDisposed() {
        return get()==null;
    }
}
