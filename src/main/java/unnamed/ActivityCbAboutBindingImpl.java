package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The activity_cb_about layout bound as ActivityCbAboutBinding says.
 */
public class ActivityCbAboutBindingImpl extends ActivityCbAboutBinding {
    public ActivityCbAboutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
