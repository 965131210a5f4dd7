/*
 * A source that delivers one value or an error to a subscribed SingleObserver.
 */
package scheduling;

public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
