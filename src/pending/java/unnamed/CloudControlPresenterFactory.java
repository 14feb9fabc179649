/*
 * Passes the CloudControlPresenter to ComponentFactory5.provideCloudControl and returns that
 * result as a Presenter, throwing NullPointerException when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CloudControlPresenterFactory implements ObjectProvider<Presenter> {
    /**
     * The result always goes through Preconditions.checkNotNullFromProvides.
     */
    public static Presenter create(CloudControlPresenter castScreen) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideCloudControl(castScreen));
    }
}
