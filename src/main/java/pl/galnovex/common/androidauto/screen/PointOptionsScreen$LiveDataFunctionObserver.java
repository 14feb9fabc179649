package pl.galnovex.common.androidauto.screen;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultTypeMarker;
import unnamed.Transformer4;
import unnamed.ValueCallback;

/**
 * Adapts a Transformer4 to ValueCallback. Equality and hash come from the wrapped function, so two
 * wrappers of the same function are equal and hash alike.
 */
public final class PointOptionsScreen$LiveDataFunctionObserver implements ValueCallback, FunctionAdapter {
    public final Transformer4 function;

    public PointOptionsScreen$LiveDataFunctionObserver(Transformer4 transformer4) {
        Intrinsics.checkNotNullParameter(transformer4, "function");
        this.function = transformer4;
    }

    @Override
    public final void onResult(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ValueCallback) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
