/*
 * Dagger subcomponent that injects MapActivity, built through its abstract Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.map.ui.MapActivity;

public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
   abstract class Builder extends AndroidInjector.Builder<MapActivity> {
   }
}
