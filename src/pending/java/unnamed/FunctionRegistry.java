package unnamed;

/**
 * Accessors for a key and three functions. It has no behaviour of its own.
 */
public interface FunctionRegistry {
    public Object getKey();
    public TriFunction<Object, SelectionHandle<?>, Object, UnitValue> getCombinator();
    public TriFunction<SelectionHandle<?>, Object, Object, TriFunction<Throwable, Object, ExecContext, UnitValue>> getErrorHandler();
    public TriFunction<Object, Object, Object, Object> getReducer();
}
