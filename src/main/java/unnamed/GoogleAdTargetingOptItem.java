package unnamed;

import pl.galnovex.automapa.R;

public class GoogleAdTargetingOptItem extends LocalizedItem<GoogleAdTargetingSetting> {

    public GoogleAdTargetingOptItem(ResourceAccessor resource, NavigationActions navigator, GoogleAdTargetingSetting item, ProviderRegistry providersRegistry) {
        super(resource, R.string.optinout_google_adtargeting, R.string.optinout_google_adtargeting_subtitle, navigator, item, providersRegistry);
    }

    @Override
    public void onClick()
    {
        resource.onFocusChanged();
    }

    @Override
    public int getPosition() {
        // Returns the enum ordinal, so reordering the SettingKey constants changes this
        // value and anything compared against it.
        return SettingKey.OPTINOUT_GOOGLE_ADTARGETING.ordinal();
    }
}
