/*
 * Abstract data-binding base for a row layout that has title, subtitle and value text views inside
 * a ConstraintLayout container. The constructor passes the binding component, the root and the
 * local field count to ViewDataBinding and stores the view references. Subclasses implement bind
 * to push a ThemeViewModel into those views.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseRowBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ConstraintLayout container;

    /**
     * The constructor does not assign this, so it stays null until something sets it.
     */
    public ThemeViewModel viewState;
    public final TextView valueView;
    public final TextView subtitleView;

    public BaseRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ConstraintLayout container, TextView valueView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    public abstract void bind(ThemeViewModel uiState);
}
