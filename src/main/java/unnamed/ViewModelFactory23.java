/*
 * Builds GoogleAdTargetingOptItem view models from the collaborators handed to the base class
 * constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory23 extends BaseModelViewModel<GoogleAdTargetingSetting> {
    public ViewModelFactory23(
            ProviderRegistry context,
            ResourceAccessor settings,
            NavigationActions notifications,
            GoogleAdTargetingSetting authenticatedData
    ) {
        super(context, settings, notifications, authenticatedData);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts GoogleAdTargetingOptItem or any of its supertypes; any other
        // requested class throws, and the built item is cast unchecked to T.
        if (!modelClass.isAssignableFrom(GoogleAdTargetingOptItem.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }
        return (T) new GoogleAdTargetingOptItem(
                resourceProvider,
                repository,
                model,
                viewModel
        );
    }
}
