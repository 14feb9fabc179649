/*
 * Passes the SlopeSettingsPresenter to ComponentFactory5.provideSlopeSettings and returns that
 * result as a Presenter, throwing NullPointerException when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SlopeSettingsPresenterFactory implements ObjectProvider<Presenter> {
    /**
     * The result always goes through Preconditions.checkNotNullFromProvides.
     */
    public static Presenter create(SlopeSettingsPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideSlopeSettings(presenter));
    }
}
