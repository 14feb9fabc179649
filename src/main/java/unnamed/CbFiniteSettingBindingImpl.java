package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_finite_setting layout bound as OptionRowBinding says.
 */
public class CbFiniteSettingBindingImpl extends OptionRowBinding {
    public CbFiniteSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
