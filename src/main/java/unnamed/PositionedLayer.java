/*
 * Subclass of TruckParametersSettingsView that only forwards its three constructor arguments.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class PositionedLayer extends TruckParametersSettingsView{
    public PositionedLayer(LifecycleOwner lifecycleOwner, TruckWeightItem pos, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, pos, themeViewModel);
    }
}
