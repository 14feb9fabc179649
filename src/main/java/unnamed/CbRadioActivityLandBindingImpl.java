package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The landscape cb_radio_activity layout bound; its views are those of the portrait one.
 */
public class CbRadioActivityLandBindingImpl extends CbRadioActivityBindingImpl {
    public CbRadioActivityLandBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
