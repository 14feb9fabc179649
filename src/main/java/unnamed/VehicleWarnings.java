package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * List step of the non-normative truck heights row; the screen hands it the navigator after
 * creation, which it passes on to the row.
 */
public class VehicleWarnings extends PickerViewModel {

    public VehicleWarnings(LifecycleOwner owner, TruckHeightsItem heights, ThemeViewModel theme) {
        super(owner, heights, theme);
    }

    public void setNavigationActions(NavigationActions navigationActions) {
        ((TruckHeightsItem) item).setCallback(navigationActions);
    }
}
