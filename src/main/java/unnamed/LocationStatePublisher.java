/*
 * Lazily created singleton that shows a location dialog through DialogLauncher when a GPS state
 * arrives whose msgCode differs from the last recorded one. States with data replay active are
 * ignored. The dialog options combine the network provider status with the GPS flags of the new
 * state.
 */
package unnamed;

import android.location.LocationManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.util.PrefKeys;

public class LocationStatePublisher {
    public static final String TAG = PrefKeys.classTag(LocationStatePublisher.class);
    public static LocationStatePublisher instance;
    public GpsState lastState;
    public GeoPoint lastPoint;

    public static LocationStatePublisher getInstance() {
        LocationStatePublisher result = instance;
        if (result != null) {
            return result;
        }
        synchronized (LocationStatePublisher.class) {
            if (instance == null) {
                instance = new LocationStatePublisher();
            }
        }
        return instance;
    }

    public void onGpsStateChanged(GpsState state, GeoPoint point) {
        if (state.isDataReplayActive) {
            return;
        }
        LocationManager locationManager = (LocationManager) AppBase.getAppCtx().getSystemService("location");
        boolean networkEnabled = false;
        try {
            networkEnabled = locationManager.isProviderEnabled("network");
        } catch (Exception exception) {
            // provider state unavailable, treated as disabled
        }
        // The first call or a changed msgCode updates lastState and shows the dialog. A repeated
        // code does nothing, so the same state is not shown twice in a row.
        if (this.lastState == null || !this.lastState.msgCode.equals(state.msgCode)) {
            this.lastState = state;
            // Enabled when either the network provider or GPS is on; reverse is set when msgCode
            // is null or empty.
            DialogLauncher.INSTANCE.showLocation(new GeoOptions.Builder().setEnabled(networkEnabled || this.lastState.isGpsEnabled).setReverse(StringUtils3.isNullOrEmpty(this.lastState.msgCode)).setPoint(this.lastPoint).setStrict(this.lastState.isGpsFixed).build());
        }
    }
}
