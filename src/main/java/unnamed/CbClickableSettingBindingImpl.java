package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_clickable_setting layout bound as CheckboxRowBinding says.
 */
public class CbClickableSettingBindingImpl extends CheckboxRowBinding {
    public CbClickableSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
