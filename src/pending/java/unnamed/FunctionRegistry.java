/*
 * Interface exposing a key plus three function-valued members: a combinator, an error-handler
 * factory and a reducer.
 */
package unnamed;

import kotlin.Unit;

public interface FunctionRegistry {
    public Object getKey();
    public TriFunction<Object, SelectionHandle<?>, Object, Unit> getCombinator();
    public TriFunction<SelectionHandle<?>, Object, Object, TriFunction<Throwable, Object, ExecContext, Unit>> getErrorHandler();
    public TriFunction<Object, Object, Object, Object> getReducer();
}
