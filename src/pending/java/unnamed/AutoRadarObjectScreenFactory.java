package unnamed;

import androidx.car.app.CarContext;

import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;

/**
 * Builds the radar object screen through FeatureFactory and passes it through Providers.wrap.
 */
public final class AutoRadarObjectScreenFactory implements ObjectProvider<NewAutoRadarObjectScreen> {
    public static NewAutoRadarObjectScreen create(CarContext carContext) {
        return Providers.wrap(FeatureFactory.createRadarObjectScreen(carContext));
    }
}
