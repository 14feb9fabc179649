package unnamed;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

public final class AndroidAutoServiceFactory implements Provider2<ViewModel> {

    /**
     * Static factory; the built presenter passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ViewModel create(PointOptionsBarModel pointOptionsBarModel, AndroidAutoService androidAutoService) {
        return Preconditions.checkNotNullFromProvides(CarAppPresenterBuilder.createCarAppPresenter(pointOptionsBarModel, androidAutoService));
    }

}
