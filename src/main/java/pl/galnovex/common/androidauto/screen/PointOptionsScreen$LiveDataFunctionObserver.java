package pl.galnovex.common.androidauto.screen;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultTypeMarker;
import unnamed.Transformer4;

/**
 * Adapts a Transformer4 to a LiveData Observer. Equality and hash come from the wrapped function, so two
 * wrappers of the same function are equal and hash alike.
 */
public final class PointOptionsScreen$LiveDataFunctionObserver implements Observer, FunctionAdapter {
    public final Transformer4 function;

    public PointOptionsScreen$LiveDataFunctionObserver(Transformer4 transformer4) {
        Intrinsics.checkNotNullParameter(transformer4, "function");
        this.function = transformer4;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
