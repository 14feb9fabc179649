package unnamed;

import pl.galnovex.automapa.R;

/**
 * Preferences model for the external analytics opt-in/out setting;
 * the listener is notified when a new value is set
 */
public class ExternalAnalyticsSetting extends BooleanPreference {

    public final AnalyticsOptInController changeListener;

    public ExternalAnalyticsSetting(PreferenceStore4 prefs, ResourceAccessor res, AnalyticsOptInController changeListener) {
        super(prefs, res);
        this.changeListener = changeListener;
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_opt_inout_external_analytics_key);
    }

    @Override
    public void addItem(final NamedItem2 item) {
        super.addItem(item);

        // Only BaseEntry items notify the controller. Other item types are passed to super.addItem
        // only, without calling setOptInOut.
        if (item instanceof BaseEntry)
            changeListener.setOptInOut();
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_opt_inout_external_analytics_default_value);
    }
}
