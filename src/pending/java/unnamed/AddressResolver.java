/*
 * Builds a cloud favorites provider from the given setting and passes it through a provision check
 * before returning it.
 */
package unnamed;

public final class AddressResolver implements InstanceFactory<CloudFavoritesProvider> {
    public static CloudFavoritesProvider resolve(CloudFavoritesSetting setting) {
        return ProvisionChecks.checkProvided(ComponentFactory5.createCloudFavoritesProvider(setting));
    }
}
