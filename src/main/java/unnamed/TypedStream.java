/*
 * An ObjectIterable that also offers take(count), which returns another ObjectIterable.
 */
package unnamed;

public interface TypedStream<T> extends ObjectIterable<T> {
    public ObjectIterable<T> take(int count);
}
