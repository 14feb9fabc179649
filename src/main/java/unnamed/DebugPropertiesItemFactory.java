/*
 * View model factory that builds only DebugPropertiesItem, passing the stored resource provider,
 * the inherited viewModel field, the data source and the mode; any other class gets
 * IllegalArgumentException. The static create gets the item for a settings activity from
 * Builder.getViewModel46 and throws if that returns null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public class DebugPropertiesItemFactory extends AbstractViewModelFactory {
    public final ResourceAccessor resourceProvider;
    public final NavigationActions dataSource;

    public final int mode;

    public DebugPropertiesItemFactory(
            ProviderRegistry owner,
            ResourceAccessor resourceProvider,
            NavigationActions dataSource,
            int mode
    ) {
        super(owner);
        this.resourceProvider = resourceProvider;
        this.dataSource = dataSource;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype, so a request for ViewModel itself returns a
        // DebugPropertiesItem.
        if (modelClass.isAssignableFrom(DebugPropertiesItem.class)) {
            return (T) new DebugPropertiesItem(
                    this.resourceProvider,
                    this.viewModel,
                    this.dataSource,
                    this.mode
            );
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }

    /**
     * Builds a new item through the module on each call, wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static DebugPropertiesItem create(SettingsActivity activity,
            DebugPropertiesItemFactory factory) {
        return Preconditions.checkNotNullFromProvides(Builder.getViewModel46(activity, factory));
    }
}
