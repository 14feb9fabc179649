package pl.galnovex.cbui.map.ui.mvvm.cb;

import kotlin.jvm.internal.Intrinsics;
import unnamed.FunctionClass;
import unnamed.FunctionWrapper;
import unnamed.Consumer2;
import androidx.lifecycle.Observer;

/**
 * Adapts a Consumer2 to an Observer. Equality and hash come from the wrapped function, so two
 * wrappers around equal functions count as the same observer.
 */
public final class CbRadioSettingsActivity$ObserverFunctionWrapper implements Observer, FunctionWrapper {
    public final Consumer2 function;

    public CbRadioSettingsActivity$ObserverFunctionWrapper(Consumer2 consumer2) {
        Intrinsics.checkNotNullParameter(consumer2, "function");
        this.function = consumer2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(getFunction(), ((FunctionWrapper) obj).getFunction());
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
    public final FunctionClass<?> getFunction() {
        return this.function;
    }
}
