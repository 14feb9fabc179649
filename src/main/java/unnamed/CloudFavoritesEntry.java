/*
 * A settings entry for cloud favorites: the constructor loads its title and subtitle strings,
 * passes the setting and registry to the superclass, and mirrors the presenter's enabled stream
 * into the inherited enabled value, registering that subscription with addDisposable. A click
 * calls onAbortRequested, and count reports a fixed 4.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CloudFavoritesEntry extends SelectableItemsViewModel {

    public final NavigationActions favoritesAction;
    public final int positionOffset;

    public CloudFavoritesEntry(CloudFavoritesSetting cloudFavoritesSetting, CloudControlPresenter csPresenter,
                               ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry,
                               NavigationActions navigationActions, int positionOffset) {
        super(resourceAccessor.getString(R.string.settings_map_cloud_favorites),
                resourceAccessor.getString(R.string.settings_map_cloud_favorites_subtitle), cloudFavoritesSetting, providerRegistry);
        this.favoritesAction = navigationActions;
        this.positionOffset = positionOffset;

        addDisposable(csPresenter.getEnabledObservable().subscribe(enabled::setValue));
    }

    @Override
    public int getPosition() {
        // Position is the key's enum ordinal shifted by the offset; ordinal 5 with offset 2 gives
        // 7.
        return SettingKey.MAP_CLOUD_FAVORITES.ordinal() + this.positionOffset;
    }

    @Override
    public void onClick() {
        favoritesAction.onAbortRequested();
    }

    @Override
    public int count() {
        return 4;
    }

}
