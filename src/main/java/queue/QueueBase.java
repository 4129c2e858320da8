/*
 * Declares clear, isEmpty and offer, which reports acceptance as a boolean.
 */
package queue;

public interface QueueBase<T> {
    void clear();
    boolean isEmpty();
    boolean offer(T value);
}
