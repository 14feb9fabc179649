/*
 * Base binding for the battery-optimization permission dialog layout, holding its seven views and
 * a ThemeViewModel. Concrete subclasses implement bind. The static inflate methods build an
 * instance from that layout. Neither inflate method attaches the view to a parent, so the caller
 * must add the binding's root view itself.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.galnovex.automapa.R;

public abstract class IgnoreBatteryDialogBinding extends ViewDataBinding {
    public final TextView detailsView;

    public final ImageView iconView;

    public final TextView footerView;

    public final TextView titleView;

    public final TextView messageView;

    public final TextView positiveButton;

    public final TextView negativeButton;

    public ThemeViewModel model;

    /**
     * Views arrive in layout order rather than field order: title, message, positive, negative,
     * icon, details, footer; a subclass passing them differently would bind the wrong widgets.
     */
    public IgnoreBatteryDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.titleView = textView;
        this.messageView = textView2;
        this.positiveButton = textView3;
        this.negativeButton = textView4;
        this.iconView = imageView;
        this.detailsView = textView5;
        this.footerView = textView6;
    }

    public abstract void bind(ThemeViewModel themeViewModel);

    public static IgnoreBatteryDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IgnoreBatteryDialogBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // A null parent and attachToRoot false return the inflated tree detached, and the result
        // is cast to this binding type.
        return (IgnoreBatteryDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_ignore_battery_optimization_permission, null, false, dataBindingComponent);
    }
}
