/*
 * Supplies the activity's own ViewModelStore to the tutorial view model's ViewModelLazy, which
 * scopes that view model to CbRadioActivity. The store is read each time invoke runs rather than
 * kept in a field.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import unnamed.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreFallback extends FunctionBase<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreFallback(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = activity.getViewModelStore();
        // Throws if the activity returns a null store instead of passing null on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
