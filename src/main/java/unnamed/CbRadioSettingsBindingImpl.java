package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_radio_settings layout bound as SettingsBinding says.
 */
public class CbRadioSettingsBindingImpl extends SettingsBinding {
    public CbRadioSettingsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
