/*
 * Adapts a Transformer4 function to the ValueCallback interface so it can serve as an observer;
 * onResult passes each value to the function.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements ValueCallback, FunctionAdapter {
    public final Transformer4 function;

    public FunctionObserver(Transformer4 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // equals and hashCode both use the wrapped function, so two observers built around the
        // same function compare equal.
        if (!(obj instanceof ValueCallback) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onResult(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }
}
