/*
 * Extends QueueBase with poll, the only operation that returns an element.
 */
package queue;

public interface Queue<T> extends QueueBase<T> {
    T poll();
}
