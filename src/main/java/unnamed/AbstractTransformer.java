package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Suspending transformation of an input element.
 *
 * @param <T> input element type
 * @param <R> output element type
 */
public abstract class AbstractTransformer<T, R> {
    /**
     * The marker argument is ignored. This constructor only delegates to the no-argument one.
     */
    public AbstractTransformer(DefaultConstructorMarker marker) {
        this();
    }

    public AbstractTransformer() {}

    /**
     * Transforms an input element.
     *
     * @param element an input element to be transformed
     * @return the result, handed back as Object.
     */
    public abstract Object transform(T element, Continuation<? super R> continuation);
}
