/*
 * Interface joining TypedFlow and Emitter for one element type and adding count, reset and
 * single-item accept operations.
 */
package unnamed;

public interface ItemFlow<T> extends TypedFlow<T>, Emitter<T> {
    ValueHolder6<Integer> countFlow();

    void reset();

    boolean accept(T item);

    @Override Object emit(T item, ConvenientMethod<? super VoidResult> continuation);

}
