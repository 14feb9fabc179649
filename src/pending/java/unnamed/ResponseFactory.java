/*
 * Creates the cloud favorites setting through BpkResolver and fails via Dagger's
 * checkNotNullFromProvides if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResponseFactory implements Provider2<CloudFavoritesSetting> {


    public static CloudFavoritesSetting create(PreferenceStore4 bundle, ResourceAccessor resourceProvider, SettingItem preference) {
        return Preconditions.checkNotNullFromProvides(BpkResolver.createCloudFavoritesSetting(bundle, resourceProvider, preference));
    }
}
