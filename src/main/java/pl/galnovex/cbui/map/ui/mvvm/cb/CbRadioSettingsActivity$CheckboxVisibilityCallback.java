/*
 * Receives a value from an observed source, casts it to Boolean and passes it to the checkbox
 * row's setRowVisible. The settings activity attaches it to a group setting's children.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import unnamed.CheckboxRowBinding;
import unnamed.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CbRadioSettingsActivity$CheckboxVisibilityCallback extends FunctionBase implements Function1 {
    public final CheckboxRowBinding checkboxRow;

    public CbRadioSettingsActivity$CheckboxVisibilityCallback(CheckboxRowBinding checkboxRow) {
        super(1);
        this.checkboxRow = checkboxRow;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any non-Boolean value. A null passes through to
        // setRowVisible unchanged.
        applyVisibility((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void applyVisibility(Boolean bool) {
        this.checkboxRow.setRowVisible(bool);
    }
}
