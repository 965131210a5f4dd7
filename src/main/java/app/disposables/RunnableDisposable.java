/*
 * Disposable that runs its Runnable on the first dispose call only, and shows its state and the
 * Runnable in toString.
 */
package app.disposables;

final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDispose(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        // After disposal get() returns null, so the text ends with "null".
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }
}
