/*
 * Adds nothing of its own: the constructor passes component and root to
 * CbHardwareButtonSettingBinding, which sets the row's click.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_hardware_button_setting layout bound as CbHardwareButtonSettingBinding says.
 */
public class CbHardwareButtonSettingBindingImpl extends CbHardwareButtonSettingBinding {
    public CbHardwareButtonSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
