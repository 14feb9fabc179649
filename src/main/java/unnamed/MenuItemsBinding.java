/*
 * Abstract data-binding class for a menu row: it keeps the three BaseBindingLayout slots, the
 * action button and the container passed to its constructor, plus two binding variables that a
 * concrete subclass sets through setMenuParams and setViewState.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class MenuItemsBinding extends ViewDataBinding {
    public final BaseBindingLayout leftButton;
    public final BaseBindingLayout rightButton;
    public final BaseBindingLayout centerButton;
    public final MaterialButton actionButton;
    public final ConstraintLayout container;

    /**
     * Only declared here; the abstract setters decide how these variables are written and what the
     * view does with them.
     */
    public DetourViewModel menuParams;
    public ThemeViewModel viewModelState;

    public MenuItemsBinding(Object bindingComponent, View rootView, int localFieldCount, BaseBindingLayout menuItemsLeft, BaseBindingLayout menuItemsRight, BaseBindingLayout menuItemsCenter, MaterialButton menuItemsActionbutton, ConstraintLayout menuItemsContainer) {
        super(bindingComponent, rootView, localFieldCount);
        this.leftButton = menuItemsLeft;
        this.rightButton = menuItemsRight;
        this.centerButton = menuItemsCenter;
        this.actionButton = menuItemsActionbutton;
        this.container = menuItemsContainer;
    }
    public abstract void setMenuParams(DetourViewModel param);

    public abstract void setViewState(ThemeViewModel param);

}
