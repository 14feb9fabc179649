package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_radio_activity layout bound as CbRadioBinding says.
 */
public class CbRadioActivityBindingImpl extends CbRadioBinding {
    public CbRadioActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
