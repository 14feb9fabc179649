package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The landscape cb_radio_users_activity layout bound; its views are those of the portrait one.
 */
public class CbRadioUsersActivityLandBindingImpl extends CbRadioUsersActivityBindingImpl {
    public CbRadioUsersActivityLandBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
