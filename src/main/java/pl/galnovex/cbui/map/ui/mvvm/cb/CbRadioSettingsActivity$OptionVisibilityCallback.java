/*
 * Same visibility bridge as the checkbox callback, but for an option row: each observed value is
 * cast to Boolean and passed to the row's setRowVisible.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import unnamed.OptionRowBinding;
import unnamed.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CbRadioSettingsActivity$OptionVisibilityCallback extends FunctionBase implements Function1 {
    public final OptionRowBinding optionRow;

    public CbRadioSettingsActivity$OptionVisibilityCallback(OptionRowBinding optionRow) {
        super(1);
        this.optionRow = optionRow;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Boolean value fails this cast. Returning Unit satisfies the Function1 contract
        // used by the observer wrapper.
        applyVisibility((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void applyVisibility(Boolean bool) {
        this.optionRow.setRowVisible(bool);
    }
}
