package unnamed;

import android.os.Bundle;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;

/**
 * What a RetrievalTask does: buy the offer in data, or (cancel) stop its subscription, for the
 * device with the given id.
 */
public class RetrievalParams {

    public final ConfigurationOrangeLicenseRetrievalActivity activity;
    public final boolean cancel;
    public final Bundle data;
    public final String deviceId;

    public RetrievalParams(ConfigurationOrangeLicenseRetrievalActivity activity, boolean cancel, Bundle data, String deviceId) {
        this.activity = activity;
        this.cancel = cancel;
        this.data = data;
        this.deviceId = deviceId;
    }
}
