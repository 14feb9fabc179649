/*
 * List preference for the GPS signal-latency delay. It supplies its key, the entry labels and
 * entry values array resources, and a default value. When an entry is picked, it stores both an
 * on/off flag and the delay, posts matching events, and re-emits the item.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class GpsLatencyCompensationPreference extends ItemListBase {

    public GpsLatencyCompensationPreference(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }
    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_gps_compensate_signal_latency_delay_by_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_gps_compensate_signal_latency_delay_by_entries;
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Items that are not a BaseEntry are ignored, so nothing is stored or posted.
        if(item instanceof BaseEntry)
        {
            // The entry value must parse as an integer, or parseInt throws NumberFormatException
            // before anything is stored.
            int value = Integer.parseInt(((BaseEntry)item).getValue());
            // Zero means compensation is off. For example, "0" stores false and delay "0", while
            // "200" stores true and delay "200".
            prefs.putValue(resources.getString(R.string.settings_gps_compensate_signal_latency_key), value != 0);
            prefs.putValue(resources.getString(R.string.settings_gps_compensate_signal_latency_delay_by_key), String.valueOf(value));
            GpsLatencyCompensationEvent gpsLatencyCompensationEvent = new GpsLatencyCompensationEvent(value != 0);
            EventBus2.getDefault().post(gpsLatencyCompensationEvent);
            GpsIntEvent gpsLatencyDelayEvent = new GpsIntEvent(value);
            EventBus2.getDefault().post(gpsLatencyDelayEvent);
            // Subscribers to subject get the item only after both preferences are written and both
            // events are posted.
            subject.onNext(item);
        }
    }

    @Override
    public int getId() {
        return R.array.settings_gps_compensate_signal_latency_delay_by_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_gps_compensate_signal_latency_delay_by_default_value);
    }
}
