package util.queue;

/**
 * A {@link BasicQueue} with an additional int-to-int operation.
 *
 * @param <T> the value type
 */
public interface SizedQueue<T> extends BasicQueue<T> {
  /**
   * Computes the offset for the given index.
   *
   * @param index the index to start from
   * @return the computed value
   */
  int offsetOf(int index);
}
