package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public final class OptInOutSettingsFactory implements ObjectProvider<GoogleAdTargetingOptItem> {
    public static GoogleAdTargetingOptItem create(OptInOutSettingsActivity advOptInOutActivity, ViewModelFactory23 viewModelFactory) {
        return Providers.wrap(ComponentFactory3.getGoogleAdTargetingOptItem(advOptInOutActivity, viewModelFactory));
    }
}
