/*
 * Passes GPS fix changes on to the map: onReceive ignores the action and extras and calls
 * MapStateService.onGpsFixChanged for every broadcast it gets, so the filter from
 * createIntentFilter alone decides which events trigger it.
 */
package pl.galnovex.common.map.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.util.PrefKeys;

public class GpsFixBroadcastsReceiver extends BroadcastReceiver {

    public final MapStateService mapStateService;

    public GpsFixBroadcastsReceiver(MapStateService mapStateService) {
        this.mapStateService = mapStateService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mapStateService.onGpsFixChanged();
    }

    /**
     * All three actions (fixed, not fixed, GPS off) lead to the same single callback, and which
     * one fired is not passed on.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PrefKeys.IntentActions.mapGpsFixedAction);
        filter.addAction(PrefKeys.IntentActions.mapGpsNotFixedAction);
        filter.addAction(PrefKeys.IntentActions.gpsOffAction);
        return filter;
    }
}
