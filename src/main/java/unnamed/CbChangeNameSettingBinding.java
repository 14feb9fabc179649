/*
 * Shows the CB name of the view model's current user in the userName text view; apply reads the
 * one watch slot declared in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbSettingsViewModel;

/**
 * Binding of cb_change_name_setting: the user's CB name.
 */
public abstract class CbChangeNameSettingBinding extends LiveBinding {
    public final TextView name;
    protected CbSettingsViewModel viewModel;

    protected CbChangeNameSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        name = root.findViewById(R.id.userName);
    }

    public void setViewModel(CbSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    @Override
    protected void apply() {
        // With no view model or no user yet, the name is set to an empty string rather than left
        // as it was.
        final RadioUser user = watch(0, viewModel == null ? null : viewModel.getCurrentUser());
        name.setText(user == null ? "" : user.getName());
    }
}
