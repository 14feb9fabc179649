/*
 * Supplies a DataSourcePresenter through a static create method; the Dagger precondition throws on
 * a null result, so callers never receive null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EntityFactory implements ObjectProvider<DataSourcePresenter> {
    /**
     * Builds the presenter from the given dependencies, passed through Preconditions.checkNotNullFromProvides.
     */
    public static DataSourcePresenter create(LifecycleHolder lifecycleHolder, SavedStateStore savedStateStore, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createDataSourcePresenter(lifecycleHolder, savedStateStore, themeViewModel));
    }
}
