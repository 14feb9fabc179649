package pl.galnovex.common.map.ui.mvvm.overlaybuttons.viewmodel;

import androidx.lifecycle.MutableLiveData;

import unnamed.CallableRef;
import unnamed.ClassReflection;
import unnamed.DeclarationOwner;
import unnamed.UnaryFunction;
import unnamed.UnitValue;

/**
 * Wraps a MutableLiveData so a stream of Float values can be written into it. A non-Float value
 * throws ClassCastException in invoke.
 */
final class SetValueFunction extends CallableRef implements UnaryFunction {
    @Override
    public Object invoke(Object value) {
        setValue((Float) value);
        return UnitValue.INSTANCE;
    }

    public final void setValue(Float value) {
        ((MutableLiveData) receiver).setValue(value);
    }

    @Override
    public final String getName() {
        return "setValue";
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ClassReflection.kotlinClass(MutableLiveData.class);
    }

    @Override
    public final String getSignature() {
        // The descriptor takes Object because setValue is generic and erases to Object.
        return "setValue(Ljava/lang/Object;)V";
    }

    SetValueFunction(MutableLiveData receiver) {
        super(1, receiver);
    }
}
