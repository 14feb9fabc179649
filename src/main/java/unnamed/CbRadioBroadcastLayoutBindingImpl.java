/*
 * Only passes the component and root to CbRadioBroadcastLayoutBinding; the landscape class extends
 * this one and adds nothing either.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_radio_broadcast_layout layout bound as CbRadioBroadcastLayoutBinding says.
 */
public class CbRadioBroadcastLayoutBindingImpl extends CbRadioBroadcastLayoutBinding {
    public CbRadioBroadcastLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
