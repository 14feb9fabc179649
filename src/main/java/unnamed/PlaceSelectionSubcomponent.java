/*
 * Declares a Dagger Android injector subcomponent for PlaceSelectionActivity, with an abstract
 * builder for creating it.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

public interface PlaceSelectionSubcomponent extends AndroidInjector<PlaceSelectionActivity> {

  abstract class Builder extends AndroidInjector.Builder<PlaceSelectionActivity> {

  }
}
