/*
 * Shows the version from a CbAboutViewModel and the user name from a CbRadioViewModel's user info,
 * finding its four views by id. Each setter stores its model and calls changed(), and apply()
 * fills the two texts from whatever is set then. The two links forward clicks to the about view
 * model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;

/**
 * Binding of activity_cb_about: the app version, this user's name and the two links.
 */
public abstract class ActivityCbAboutBinding extends LiveBinding {
    public final TextView version;
    public final TextView userName;
    public final TextView aboutLink;
    public final TextView webLink;
    protected CbAboutViewModel cbAboutViewModel;
    protected CbRadioViewModel cbRadioViewModel;

    protected ActivityCbAboutBinding(DataBindingComponent component, View root) {
        // One watched slot, index 0, the one apply passes to watch for the user info.
        super(component, root, 1);
        version = root.findViewById(R.id.cb_about_version);
        userName = root.findViewById(R.id.cb_about_user);
        aboutLink = root.findViewById(R.id.cb_about_link);
        webLink = root.findViewById(R.id.cb_web_link);
        // The listener reads the field at click time, so a view model set later still gets the
        // click; with none set, the click does nothing.
        aboutLink.setOnClickListener(v -> {
            if (cbAboutViewModel != null) cbAboutViewModel.onAboutClick();
        });
        webLink.setOnClickListener(v -> {
            if (cbAboutViewModel != null) cbAboutViewModel.onWebClick();
        });
    }

    public void setCbAboutViewModel(CbAboutViewModel viewModel) {
        cbAboutViewModel = viewModel;
        changed();
    }

    public void setCbRadioViewModel(CbRadioViewModel viewModel) {
        cbRadioViewModel = viewModel;
        changed();
    }

    @Override
    protected void apply() {
        // With no about view model, the version is blank.
        version.setText(cbAboutViewModel == null ? "" : cbAboutViewModel.getVersion());
        final RadioUser user = watch(0, cbRadioViewModel == null ? null : cbRadioViewModel.getUserInfo());
        // The name is blank when there is no radio view model or watch gives no user.
        userName.setText(user == null ? "" : user.getName());
    }
}
