/*
 * Groups Disposable objects so they can be released together, either one at a time or all at once.
 * Items are passed in through b and kept in a container that is created on the first successful b.
 * dispose() marks the group disposed, detaches the container and then disposes every item it held.
 * After that, b disposes any new item at once and rejects it. Both disposables and disposed are
 * only changed while holding this object's monitor.
 */
package app.disposables;

import java.util.ArrayList;
import java.util.List;

import hj.a_2;

import ij.b_2;

import uj.g_2;
import uj.j_2;

public final class CompositeDisposable implements Disposable, a_2 {
    /**
     * Stays null until the first successful b, and is set back to null by dispose().
     */
    j_2<Disposable> disposables;
    /**
     * Volatile so the unsynchronized fast-path reads see the write made inside the synchronized
     * block.
     */
    volatile boolean disposed;
    @Override
    public void dispose() {
        // A cheap check before locking; the same check is repeated under the lock because another
        // thread may dispose in between.
        if(disposed){
            return;
        }
        j_2<Disposable> set;
        synchronized (this){
            if(disposed){
                return;
            }
            disposed=true;
            set=disposables;
            // Detaching the container under the lock means only the one call that flips disposed
            // gets a non-null set to dispose.
            disposables=null;
        }
        // Runs after leaving the synchronized block, so item dispose callbacks run without holding
        // this object's monitor.
        disposeItems(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
    @Override
    public boolean	b(Disposable d){
        b_2.d(d,"d is null");
        // Returns true only while not disposed, after passing d to the container's a method.
        if(!disposed){
            synchronized (this) {
                if (!disposed) {
                    j_2<Disposable> set=disposables;
                    if(set==null){
                        set=new j_2<>();
                        disposables=set;
                    }
                    set.a(d);
                    return true;
                }
            }
        }
        // Reached when the group is already disposed: d is disposed at once and false tells the
        // caller it was not kept.
        d.dispose();
        return false;
    }

    void disposeItems(j_2<Disposable> set) {
        if(set==null){
            return;
        }
        // Items are taken from the container's b result, so later changes to the container do not
        // affect this loop.
        Object[] list = set.b();
        List<Throwable> errors = null;
        for(Object o:list){
            if(o instanceof Disposable){
                try{
                    ((Disposable) o).dispose();
                }catch (Throwable e){
                    // Each failure goes to ej.b_2.b, and disposal continues so one failing item
                    // does not stop the rest.
                    ej.b_2.b(e);
                    if(errors==null){
                        errors=new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
        }
        if(errors!=null){
            // A single failure is thrown as what g_2.d returns for it; two or more are thrown
            // together inside ej.a_2.
            if(errors.size()==1){
                throw g_2.d((Throwable)errors.get(0));
            }
            throw new ej.a_2(errors);
        }

    }

    @Override
    public boolean c(Disposable d) {
        b_2.d(d,"Disposable item is null");
        if(disposed){
            return false;
        }
        synchronized (this){
            if(disposed){
                return false;
            }
            j_2<Disposable> set=disposables;
            // Returns false when disposed, when no container exists yet, or when the container's e
            // returns false for d; d itself is not disposed here.
            if(set==null||!set.e(d)){
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean d(Disposable d) {
        // Disposes d only when c returned true, so an item rejected by c is left untouched.
        if(c(d)){
            d.dispose();
            return true;
        }
        return false;
    }
}
