/*
 * Data-binding base class for the split_screen_button layout. It holds the icon, title and action
 * views plus a SplitScreenButtonViewModel that subclasses bind through bindModel.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import pl.galnovex.automapa.R;

public abstract class LayoutBinding extends ViewDataBinding {
    public final AppCompatImageView actionView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public SplitScreenButtonViewModel model;

    /**
     * The constructor's view parameters come in the order icon, title, action, which differs from
     * the field declaration order. Callers must pass them in this order.
     */
    public LayoutBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.actionView = appCompatImageView2;
    }

    public static LayoutBinding inflate(LayoutInflater layoutInflater) {
        // Delegates to the two-argument overload using the default binding component from
        // DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachToParent set to false, so the caller must add the root
        // view to a hierarchy itself.
        return (LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.split_screen_button, null, false, obj);
    }

    public abstract void bindModel(SplitScreenButtonViewModel buttonViewModel);
}
