package util.queue;

import scheduling.FlowableSubscriber;

/**
 * A subscriber that can additionally accept or reject single items.
 *
 * @param <T> the value type
 */
public interface PredicateQueue<T> extends FlowableSubscriber<T>
{
    /**
     * Tries to accept the given item.
     *
     * @param item the item to check
     * @return true if the item is accepted, false if the item is rejected
     */
    boolean accept(T item);
}
