/*
 * Passes the CastScreenPresenter to ComponentFactory5.provideCastScreen and returns that result as
 * a Presenter, throwing NullPointerException when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CastScreenPresenterFactory implements ObjectProvider<Presenter> {
    /**
     * The result always goes through Preconditions.checkNotNullFromProvides.
     */
    public static Presenter create(CastScreenPresenter castScreen) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideCastScreen(castScreen));
    }
}
