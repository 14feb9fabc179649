/*
 * Binds the cb_settings_key_capture layout through the SettingsKeyCaptureBinding base class, which
 * receives the binding component and root view unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_settings_key_capture layout bound as SettingsKeyCaptureBinding says.
 */
public class CbSettingsKeyCaptureBindingImpl extends SettingsKeyCaptureBinding {
    public CbSettingsKeyCaptureBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
