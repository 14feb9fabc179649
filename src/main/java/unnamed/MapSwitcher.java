package unnamed;

import android.app.Activity;

/**
 * Switches the map in use from a screen (the buy/update screen's map switch). Handed to the screen
 * by its injector.
 */
public interface MapSwitcher {
    void switchMap(Activity activity);
}
