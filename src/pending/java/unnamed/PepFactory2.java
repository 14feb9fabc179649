/*
 * Builds a ViewModel from a PlaceSelectionModel and throws through Dagger's
 * checkNotNullFromProvides if the factory returns null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class PepFactory2 implements ObjectProvider<ViewModel>
{

    public static ViewModel createPep(PlaceSelectionModel model) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createHdModelPresenter(model));
    }
}
