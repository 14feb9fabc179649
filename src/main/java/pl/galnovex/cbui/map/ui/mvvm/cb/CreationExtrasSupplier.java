/*
 * Supplies CreationExtras for the main view model's ViewModelLazy. It returns the fallback
 * function's result when the fallback exists and gives a non-null value; otherwise it returns the
 * activity's default view model creation extras. CbRadioActivity constructs it with a null
 * fallback, so it always yields the defaults.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import unnamed.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public final class CreationExtrasSupplier extends FunctionBase<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 fallback;
    public final ComponentActivity activity;

    public CreationExtrasSupplier(Function0 fallback, ComponentActivity activity) {
        super(0);
        this.fallback = fallback;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 cv = fallback;
        if (cv != null) {
            final CreationExtras extras = (CreationExtras) cv.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reached both when there is no fallback and when the fallback returns null.
        CreationExtras defaults = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaults, "this.defaultViewModelCreationExtras");
        return defaults;
    }
}
