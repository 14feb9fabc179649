/*
 * Binds postValue of one MutableLiveData as a one-argument Kotlin function that carries
 * TrafficConnectionState.State values into it. Each state object is posted unchanged.
 */
package pl.galnovex.common.map.ui.mvvm.toolbar.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import pl.galnovex.common.map.ui.mvvm.toolbar.model.TrafficConnectionState;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

/**
 * Forwards each traffic connection state to the MutableLiveData passed to the constructor.
 */
final class ToolbarViewModel$3 extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // Throws ClassCastException if anything but TrafficConnectionState.State arrives; a null
        // passes the cast and is posted as null.
        postValue((TrafficConnectionState.State) p1);
        return Unit.INSTANCE;
    }

    public final void postValue(TrafficConnectionState.State p1) {
        ((MutableLiveData) receiver).postValue(p1);
    }

    ToolbarViewModel$3(MutableLiveData liveData) {
        // 1 is the arity, and the LiveData becomes the bound receiver that postValue uses.
        super(1, liveData);
    }

    @Override
    public final String getName() {
        return "postValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public final String getSignature() {
        return "postValue(Ljava/lang/Object;)V";
    }
}
