package pl.galnovex.cbui.map.ui.mvvm.cb;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;

/**
 * Adapts a Function1 to an Observer. Equality and hash come from the wrapped function, so two
 * wrappers around equal functions count as the same observer.
 */
public final class CbRadioSettingsActivity$ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public CbRadioSettingsActivity$ObserverFunctionWrapper(Function1 consumer2) {
        Intrinsics.checkNotNullParameter(consumer2, "function");
        this.function = consumer2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
