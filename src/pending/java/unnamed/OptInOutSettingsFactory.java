/*
 * Builds the GoogleAdTargetingOptItem from the activity and the view-model factory through
 * ComponentFactory3, and throws if that returns null.
 */
package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import dagger.internal.Preconditions;

public final class OptInOutSettingsFactory implements ObjectProvider<GoogleAdTargetingOptItem> {
    public static GoogleAdTargetingOptItem create(OptInOutSettingsActivity advOptInOutActivity, ViewModelFactory23 viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory3.getGoogleAdTargetingOptItem(advOptInOutActivity, viewModelFactory));
    }
}
