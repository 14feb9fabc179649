package unnamed;

import androidx.car.app.CarContext;

import pl.galnovex.common.androidauto.screen.PointOptionsScreen;

public final class PointOptionsScreenFactory implements ObjectProvider<PointOptionsScreen> {

    /**
     * Arguments go to FeatureFactory unchanged and in order; its result is passed through
     * Providers.unwrap.
     */
    public static PointOptionsScreen create(CarContext carContext, SearchRepository searchRepository, PointOptionsBarModel pointOptionsBarModel, NavigationPointRepository nativeNavgationPointRepository) {
        return Providers.unwrap(FeatureFactory.createPointOptionsScreen(carContext, searchRepository, pointOptionsBarModel, nativeNavgationPointRepository));
    }
}
