/*
 * Abstract data-binding class for a layout with a title text, a subtitle text and a root
 * constraint layout. Its bound variables are a ClickAction item and a ThemeViewModel, and concrete
 * bindings implement the abstract setters for both.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DataBindingItem extends ViewDataBinding {
    public ClickAction item;
    public abstract void setItem(ClickAction clickAction);

    public ThemeViewModel viewModel;
    public abstract void setViewModel(ThemeViewModel themeViewModel);

    /**
     * Passes the component, root view and local field count to ViewDataBinding, then stores the
     * three view references, which are final and cannot be replaced afterwards.
     */
    public DataBindingItem(Object objectComponent, View rootView, int localFieldCount, TextView titleTv, TextView subtitleTv, ConstraintLayout rootLayout) {
        super(objectComponent, rootView, localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.rootLayout = rootLayout;
    }

    public final TextView titleTv;
    public final TextView subtitleTv;
    public final ConstraintLayout rootLayout;
}
