/*
 * Function reference to CbRadioActivity.onDoubleBackPressed, handed to BackPressHandler as the
 * double-press callback. Invoking it goes through CbRadioActivity.exitApp, which calls
 * finishAffinity on the bound activity.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class DoubleBackPressedHandler extends FunctionReferenceImpl implements Function0 {
    public DoubleBackPressedHandler(Object activity) {
        super(0, activity, CbRadioActivity.class, "onDoubleBackPressed", "onDoubleBackPressed()V", 0);
    }

    public final void invokeOnDoubleBackPressed() {
        // The receiver is the object given to the constructor, so the cast fails unless that
        // object is a CbRadioActivity.
        CbRadioActivity.exitApp((CbRadioActivity) receiver);
    }

    @Override
    public Object invoke() {
        this.invokeOnDoubleBackPressed();
        return Unit.INSTANCE;
    }
}
