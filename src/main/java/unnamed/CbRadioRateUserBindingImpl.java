package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_radio_rate_user layout bound as CbRateUserBinding says.
 */
public class CbRadioRateUserBindingImpl extends CbRateUserBinding {
    public CbRadioRateUserBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
