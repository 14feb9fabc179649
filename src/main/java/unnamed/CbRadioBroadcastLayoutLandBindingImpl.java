package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The landscape cb_radio_broadcast_layout layout bound; its views are those of the portrait one.
 */
public class CbRadioBroadcastLayoutLandBindingImpl extends CbRadioBroadcastLayoutBindingImpl {
    public CbRadioBroadcastLayoutLandBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
