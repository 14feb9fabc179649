package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galnovex.automapa.R;

/**
 * The views of the layout that ContentBindingImpl binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final TextView chipView;
    public final TextView tooltipView;
    public final TextView navigationView;
    public final TextView tintView;
    public final ImageView shadowView;
    public final TextView progressView;
    public final TextView disabledView;
    public ThemeViewModel viewModel;

    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, TextView chipView, TextView tooltipView, TextView navigationView, TextView tintView, ImageView shadowView, TextView progressView, TextView disabledView) {
        super(bindingComponent, root, localFieldCount);
        this.chipView = chipView;
        this.tooltipView = tooltipView;
        this.navigationView = navigationView;
        this.tintView = tintView;
        this.shadowView = shadowView;
        this.progressView = progressView;
        this.disabledView = disabledView;
    }

    /**
     * Inflates dialog_permissions_read_phone_state (bound by ContentBindingImpl) with the default
     * binding component, not attached to a parent.
     */
    public static ViewDataBindingBase inflate(LayoutInflater inflater) {
        return (ViewDataBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions_read_phone_state, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ThemeViewModel ViewModel);
}
