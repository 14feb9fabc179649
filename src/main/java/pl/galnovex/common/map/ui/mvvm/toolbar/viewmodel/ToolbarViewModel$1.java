/*
 * Wraps MutableLiveData.postValue as a Kotlin one-argument function bound to one LiveData, so a
 * stream of MapScale.Scale values can be pushed into it through a Function1.
 */
package pl.galnovex.common.map.ui.mvvm.toolbar.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.FunctionReference;
import pl.galnovex.common.map.ui.mvvm.toolbar.model.MapScale;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

/**
 * Forwards each map scale value to the MutableLiveData passed to the constructor.
 */
final class ToolbarViewModel$1 extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // The stream must emit MapScale.Scale, or this cast throws ClassCastException.
        postValue((MapScale.Scale) p1);
        return Unit.INSTANCE;
    }

    public final void postValue(MapScale.Scale p1) {
        ((MutableLiveData) receiver).postValue(p1);
    }

    ToolbarViewModel$1(MutableLiveData liveData) {
        // Arity 1, with the LiveData as the bound receiver that postValue reads back.
        super(1, liveData);
    }

    @Override
    public final String getName() {
        return "postValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // Together with getName and getSignature, this describes the referenced member for Kotlin
        // reflection: postValue on MutableLiveData, taking Object and returning void.
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public final String getSignature() {
        return "postValue(Ljava/lang/Object;)V";
    }
}
