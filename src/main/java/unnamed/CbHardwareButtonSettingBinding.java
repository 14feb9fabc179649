/*
 * Makes the whole row a button, and a tap asks the view model to capture a key. It declares no
 * watch slots, so apply has nothing to redraw.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbSettingsViewModel;

/**
 * Binding of cb_hardware_button_setting: the row that captures the hardware key for talking.
 */
public abstract class CbHardwareButtonSettingBinding extends LiveBinding {
    protected CbSettingsViewModel viewModel;

    protected CbHardwareButtonSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The listener is set before any view model exists, so a tap before setViewModel does
        // nothing.
        root.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onCaptureKey();
        });
    }

    public void setViewModel(CbSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    @Override
    protected void apply() {
    }
}
