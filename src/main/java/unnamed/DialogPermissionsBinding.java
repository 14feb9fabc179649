package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galnovex.automapa.R;

/**
 * The views of the layout that ScrollLayoutBinding2 binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class DialogPermissionsBinding extends ViewDataBinding {
    public final Button buttonAuthor;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public ThemeViewModel mViewModel;

    public DialogPermissionsBinding(Object bindingComponent, View root, int localFieldCount, Button buttonAuthor, TextView mboundView1, TextView mboundView2) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAuthor = buttonAuthor;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
    }

    /**
     * Inflates dialog_permissions with the default binding component, not attached to a parent.
     */
    public static DialogPermissionsBinding inflate(LayoutInflater inflater) {
        return (DialogPermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ThemeViewModel themeViewModel);
}
