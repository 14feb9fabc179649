/*
 * Function reference to CbRadioActivity.onSingleBackPressed, handed to BackPressHandler as the
 * single-press callback. Invoking it goes through handleSingleBackPress, which performs normal
 * back navigation only while the activity is resumed.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class SingleBackPressedHandler extends FunctionReferenceImpl implements Function0 {
    public SingleBackPressedHandler(Object activity) {
        super(0, activity, CbRadioActivity.class, "onSingleBackPressed", "onSingleBackPressed()V", 0);
    }

    public final void invokeOnSingleBackPressed() {
        // The receiver is the object given to the constructor, so the cast fails unless that
        // object is a CbRadioActivity.
        CbRadioActivity.handleSingleBackPress((CbRadioActivity) receiver);
    }

    @Override
    public Object invoke() {
        this.invokeOnSingleBackPressed();
        return Unit.INSTANCE;
    }
}
