/*
 * Abstract data-binding base that keeps a root ConstraintLayout, two holder objects and a subtitle
 * TextView as final fields, set once by the constructor. It declares setters for a click handler
 * and a ThemeViewModel for subclasses to implement.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the view references that the subclass passes in. The flag is forwarded unchanged to
 * ViewDataBinding.
 */
public abstract class SearchItemBindingBase extends ViewDataBinding {
    public final DataBindingItem layoutManagerHolder;

    public final ConstraintLayout rootLayout;
    public final AdapterHolder adapterHolder;
    public final TextView subtitleView;

    /**
     * The constructor sets neither this field nor viewModel, so both start null.
     */
    public ClickAction clickHandler;

    public ThemeViewModel viewModel;

    public SearchItemBindingBase(
            Object binder, View root, int flag,
            ConstraintLayout rootLayout, AdapterHolder adapterHolder,
            DataBindingItem layoutManagerHolder, TextView subtitleView
    ) {
        super(binder, root, flag);
        this.rootLayout = rootLayout;
        this.adapterHolder = adapterHolder;
        this.layoutManagerHolder = layoutManagerHolder;
        this.subtitleView = subtitleView;
    }

    public abstract void setClickHandler(ClickAction clickAction);

    public abstract void setViewModel(ThemeViewModel viewModel);
}
