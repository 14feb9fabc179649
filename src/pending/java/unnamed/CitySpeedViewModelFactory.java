/*
 * ViewModel factory that builds only CitySpeedItem from the config, owner and resources held by
 * its parent; any other class throws IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class CitySpeedViewModelFactory extends BoundSourceNode<AdapterSource> {

    public CitySpeedViewModelFactory(ProviderRegistry config, ResourceAccessor appSchedulers, AdapterSource adapterSource) {
        super(config, appSchedulers, adapterSource);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches a supertype such as ViewModel itself, which still gets a
        // CitySpeedItem.
        if (modelClass.isAssignableFrom(CitySpeedItem.class)) {
            //noinspection unchecked
            return (T) new CitySpeedItem(config, owner, resources);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
