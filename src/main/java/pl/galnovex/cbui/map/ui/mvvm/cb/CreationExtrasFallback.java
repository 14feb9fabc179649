/*
 * Supplies CreationExtras to a ViewModelLazy. It calls the optional fallback function first and
 * returns its result when that is non-null; otherwise it returns the activity's default view model
 * creation extras. CbRadioActivity passes null as the fallback, so there it always yields the
 * activity defaults for the tutorial view model.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import unnamed.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public final class CreationExtrasFallback extends FunctionBase<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 fallback;
    public final ComponentActivity activity;

    public CreationExtrasFallback(Function0 fallback, ComponentActivity activity) {
        super(0);
        this.fallback = fallback;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 cv = fallback;
        if (cv != null) {
            final CreationExtras extras = (CreationExtras) cv.invoke();
            // A null result from the fallback also falls through to the activity defaults.
            if (extras != null) {
                return extras;
            }
        }

        CreationExtras defaults = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaults, "this.defaultViewModelCreationExtras");
        return defaults;
    }
}
