/*
 * Builds a CloudSettingsSource from the cloud-settings preference via ComponentFactory5, then
 * passes it through ProvisionChecks.wrap.
 */
package unnamed;

public final class CloudSettingsSourceMapper implements ObjectProvider<CloudSettingsSource> {
    public static CloudSettingsSource map(MapCloudSettingsPreference mapCloudSettings) {
        return ProvisionChecks.wrap(ComponentFactory5.createCloudSettingsSource(mapCloudSettings));
    }
}
