/*
 * Only passes the component and root to CbNotificationsActivityBinding, which finds the views and
 * builds the toast binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_notifications_activity layout bound as CbNotificationsActivityBinding says.
 */
public class CbNotificationsActivityBindingImpl extends CbNotificationsActivityBinding {
    public CbNotificationsActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
