package unnamed;

import pl.galnovex.common.androidauto.services.AndroidAutoService;

public final class AndroidAutoServiceFactory implements Provider2<ViewModel> {

    /**
     * Static factory; the built presenter passes through Wrappers.wrap before it is returned.
     */
    public static ViewModel create(PointOptionsBarModel pointOptionsBarModel, AndroidAutoService androidAutoService) {
        return Wrappers.wrap(CarAppPresenterBuilder.createCarAppPresenter(pointOptionsBarModel, androidAutoService));
    }

}
