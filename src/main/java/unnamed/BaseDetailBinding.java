/*
 * Abstract data-binding base that holds the views of a detail layout (two buttons, an icon and two
 * text views) along with mutable binding variables such as two click callbacks, several strings, a
 * Boolean flag and a ThemeViewModel. The view fields are final and are set once in the
 * constructor. The variables are plain public fields that subclasses fill and bind.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public String detail;
    public final AppCompatImageView iconView;
    public View.OnClickListener clickCallbackA;
    public Boolean flagValue;
    public View.OnClickListener clickCallbackB;
    public String subtitleText;
    public String valueText;
    public ThemeViewModel settings;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Passes the binding bookkeeping arguments to ViewDataBinding and stores the five supplied
     * views in the order they are given.
     */
    public BaseDetailBinding(Object localFields, View root, int localFieldCount, MaterialButton materialButton, MaterialButton materialButton2, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(localFields, root, localFieldCount);
        this.buttonPrimary = materialButton;
        this.buttonSecondary = materialButton2;
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
