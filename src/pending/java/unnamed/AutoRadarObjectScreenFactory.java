package unnamed;

import androidx.car.app.CarContext;

import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;
import dagger.internal.Preconditions;

/**
 * Builds the radar object screen through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class AutoRadarObjectScreenFactory implements ObjectProvider<NewAutoRadarObjectScreen> {
    public static NewAutoRadarObjectScreen create(CarContext carContext) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRadarObjectScreen(carContext));
    }
}
