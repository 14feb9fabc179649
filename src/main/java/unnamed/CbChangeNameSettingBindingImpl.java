/*
 * Only passes the component and root to CbChangeNameSettingBinding, which finds the name view and
 * does all the binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_change_name_setting layout bound as CbChangeNameSettingBinding says.
 */
public class CbChangeNameSettingBindingImpl extends CbChangeNameSettingBinding {
    public CbChangeNameSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
