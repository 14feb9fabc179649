package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_radio_users_activity layout bound as ViewModelBinder says.
 */
public class CbRadioUsersActivityBindingImpl extends ViewModelBinder {
    public CbRadioUsersActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
