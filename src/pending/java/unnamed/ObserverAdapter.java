package unnamed;

/**
 * Bridges a Transformer4 to ValueCallback. Each onResult value is passed unchanged to the
 * function.
 */
public final class ObserverAdapter implements ValueCallback, FunctionAdapter {
    public final Transformer4 function;

    public ObserverAdapter(Transformer4 function) {
        Preconditions6.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final ResultTypeMarker<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onResult(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Equality follows the wrapped function, so a new adapter around the same function matches an
     * existing one.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ValueCallback) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Preconditions6.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Never null, because the constructor rejects a null function.
        return getFunctionDelegate().hashCode();
    }
}
