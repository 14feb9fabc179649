/*
 * Creates only SpeedExceededWarnItem view models, giving them the resource provider, repository,
 * model and navigation actions held by the base class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RouteViewModelFactory8 extends BaseModelViewModel<SoundSpeedLimitWarningSetting> {
    public RouteViewModelFactory8( ProviderRegistry resourceProvider,  ResourceAccessor repository,  NavigationActions navigationActions, SoundSpeedLimitWarningSetting model) {
        super(resourceProvider, repository, navigationActions, model);
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelAction) {
        // The check passes when the requested class is SpeedExceededWarnItem or one of its
        // supertypes, such as ViewModel itself; a subclass or an unrelated class throws.
        if(!modelAction.isAssignableFrom(SpeedExceededWarnItem.class)) {
            throw new IllegalArgumentException("Wrong view model");
        } else {
            return (T) new SpeedExceededWarnItem(this.resourceProvider, this.repository, this.model, this.navigationActions);
        }
    }
}
