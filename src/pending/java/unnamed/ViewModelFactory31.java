/*
 * Builds only ViewModel2, from the config, owner and setting held by the base node.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory31 extends BoundSourceNode<ExpressRoadSetting> {

    public ViewModelFactory31(ProviderRegistry r, ResourceAccessor o, ExpressRoadSetting setting) {
        super(r, o, setting);
    }


    @Override
    public <T extends ViewModel> T viewModel(Class<T> modelClass) {
        // Accepts ViewModel2 or any supertype of it, such as ViewModel; any other class gets
        // "Wrong view model".
        if (!modelClass.isAssignableFrom(ViewModel2.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }
        //noinspection unchecked
        return (T) new ViewModel2(config, owner, setting);
    }
}
