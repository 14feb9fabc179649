/*
 * Builds a progress flow helper from the settings host, cloud setting and theme through the view
 * model factories, then applies a provision check to the result.
 */
package unnamed;

public final class RouteResolver implements InstanceFactory<ProgressFlowHelper> {
    public static ProgressFlowHelper resolve(SettingsHost settingsHost, MapCloudSetting setting, ThemeViewModel theme) {
        return ProvisionChecks.checkProvided(ViewModelFactories.createProgressFlowHelper(settingsHost, setting, theme));
    }
}
