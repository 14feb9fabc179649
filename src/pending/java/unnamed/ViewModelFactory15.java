/*
 * Creates only the highway-speed item view model, passing it the config, owner and setting held by
 * the base class. Any other requested class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory15 extends BoundSourceNode<HighwaySpeedSetting> {
    public ViewModelFactory15(ProviderRegistry vm,
                             ResourceAccessor se,
                             HighwaySpeedSetting md) {
        super(vm, se, md);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the item class or any supertype of it, so a request for
        // ViewModel itself also gets a new item.
        if (modelClass.isAssignableFrom(HighwaySpeedItem.class)) {
            //noinspection unchecked
            return (T) new HighwaySpeedItem(config, owner, setting);
        }
        // Any class that is not the item class or one of its supertypes ends here.
        throw new IllegalArgumentException("Wrong view model");
    }
}
