package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The landscape cb_radio_rate_user layout bound; its views are those of the portrait one.
 */
public class CbRadioRateUserLandBindingImpl extends CbRadioRateUserBindingImpl {
    public CbRadioRateUserLandBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
