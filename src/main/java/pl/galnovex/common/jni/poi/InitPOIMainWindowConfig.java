/*
 * Carries the settings for two controls of a POI main window, one for on-route search and one for
 * in-address search, each with a label, a value and an enabled flag. The six-argument constructor
 * passes every string through ResourceValuesProcessor before storing it, and the getters only
 * return the stored results. The no-argument constructor leaves all strings null and both flags
 * false.
 */
package pl.galnovex.common.jni.poi;

import java.io.Serializable;

import pl.galnovex.common.util.PrefKeys;

public class InitPOIMainWindowConfig implements Serializable {
    private static final String LOG_TAG = PrefKeys.classTag(InitPOIMainWindowConfig.class);

    private String onRouteControlLabelValue;
    private String onRouteControlValue;
    private boolean enabledOnRoute;
    private String inAddressSearchControlValue;
    private String inAddressSearchControlLabelValue;
    private boolean enabledAddress;

    public InitPOIMainWindowConfig() {
    }

    public String getInAddressSearchControlLabelValue() {
        return inAddressSearchControlLabelValue;
    }

    public String getInAddressSearchControlValue() {
        return inAddressSearchControlValue;
    }

    public String getOnRouteControlLabelValue() {
        return onRouteControlLabelValue;
    }

    public String getOnRouteControlValue() {
        return onRouteControlValue;
    }

    public boolean isEnabledAddress() {
        return enabledAddress;
    }

    public boolean isEnabledOnRoute() {
        return enabledOnRoute;
    }

    public InitPOIMainWindowConfig(
            final String onRouteControlLabelValue,
            final String onRouteControlValue,
            final boolean enabledOnRoute,
            final String inAddressSearchControlValue,
            final String inAddressSearchControlLabelValue,
            final boolean enabledAddress) {

        // The two on-route strings and the address label go through getValueFromResourcesIfNeeded,
        // while the in-address control value below goes through replaceValueResources instead, so
        // the two kinds of field may differ in how their text is resolved.
        this.onRouteControlLabelValue = ResourceValuesProcessor.getValueFromResourcesIfNeeded(onRouteControlLabelValue);
        this.onRouteControlValue = ResourceValuesProcessor.getValueFromResourcesIfNeeded(onRouteControlValue);
        this.enabledOnRoute = enabledOnRoute;
        this.inAddressSearchControlValue =
                ResourceValuesProcessor.replaceValueResources(inAddressSearchControlValue);
        this.inAddressSearchControlLabelValue =
                ResourceValuesProcessor.getValueFromResourcesIfNeeded(inAddressSearchControlLabelValue);
        this.enabledAddress = enabledAddress;
    }
}
