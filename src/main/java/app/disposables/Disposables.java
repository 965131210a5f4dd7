/*
 * Static factories for Disposable: a shared instance returned by disposed(), and disposables that
 * run a given Runnable when disposed.
 */
package app.disposables;

import hj.c_2;

import ij.a_2;
import ij.b_2;

public final class Disposables {
    public static Disposable disposed() {
        return c_2.INSTANCE;
    }

    public static Disposable empty() {
        // Builds a new RunnableDisposable on each call, wrapping a_2.b.
        return fromRunnable(a_2.b);
    }

    public static Disposable fromRunnable(Runnable run
    ) {
        b_2.d(run, "run is null");
        return new RunnableDisposable(run);
    }
}
