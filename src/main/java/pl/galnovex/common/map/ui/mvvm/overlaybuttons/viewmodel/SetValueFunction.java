/*
 * Adapts a MutableLiveData into a Kotlin one-argument function reference. The FunctionReference
 * super constructor stores the LiveData as receiver. invoke casts its argument to Float, passes it
 * to that receiver's setValue and returns Unit. getName, getOwner and getSignature describe the
 * referenced setValue member for Kotlin reflection.
 */
package pl.galnovex.common.map.ui.mvvm.overlaybuttons.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;


/**
 * Wraps a MutableLiveData so a stream of Float values can be written into it. A non-Float value
 * throws ClassCastException in invoke.
 */
final class SetValueFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object value) {
        setValue((Float) value);
        return Unit.INSTANCE;
    }

    public final void setValue(Float value) {
        ((MutableLiveData) receiver).setValue(value);
    }

    @Override
    public final String getName() {
        return "setValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public final String getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }

    SetValueFunction(MutableLiveData receiver) {
        // Arity 1 matches Function1; setValue reads the stored receiver and casts it back to
        // MutableLiveData.
        super(1, receiver);
    }
}
