package unnamed;

/**
 * Modifier queries for a function; isSuspend re-declares the inherited method.
 */
public interface FunctionTraits<R> extends CallableMarker<R>, ResultTypeMarker<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
