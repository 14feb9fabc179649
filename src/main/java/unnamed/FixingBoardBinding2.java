/*
 * Abstract data-binding class for a layout that holds a FixingBoardView; it keeps that view and
 * declares bindModel for attaching a ThemeViewModel.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import pl.galnovex.common.component.pilot.FixingBoardView;

public abstract class FixingBoardBinding2 extends ViewDataBinding {
    public final FixingBoardView fixingBoardView;
    public ThemeViewModel mModel;

    public abstract void bindModel(ThemeViewModel themeViewModel);

    /**
     * The base class gets the root view and the count of observed fields; the board view is stored
     * exactly as passed.
     */
    public FixingBoardBinding2(Object bindingComponent, View contentView, int localFieldCount, FixingBoardView fixingBoardView) {
        super(bindingComponent, contentView, localFieldCount);
        this.fixingBoardView = fixingBoardView;
    }
}
