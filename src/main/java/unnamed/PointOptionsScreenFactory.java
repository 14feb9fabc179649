/*
 * Static provider that builds the car app's point options screen from a CarContext, search and
 * navigation-point repositories and an options bar model, leaving construction to FeatureFactory.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import androidx.car.app.CarContext;

import pl.galnovex.common.androidauto.screen.PointOptionsScreen;
import dagger.internal.Preconditions;

public final class PointOptionsScreenFactory implements ObjectProvider<PointOptionsScreen> {

    /**
     * Arguments go to FeatureFactory unchanged and in order; its result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PointOptionsScreen create(CarContext carContext, SearchRepository searchRepository, PointOptionsBarModel pointOptionsBarModel, NavigationPointRepository nativeNavgationPointRepository) {
        // checkNotNullFromProvides throws a NullPointerException if FeatureFactory returns null.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPointOptionsScreen(carContext, searchRepository, pointOptionsBarModel, nativeNavgationPointRepository));
    }
}
