/*
 * Turns popup broadcasts into calls on MapStateService. A show action passes the message, type,
 * level, alpha and sound flag to showPopup, and a hide action passes only the type and level to
 * hidePopup. Broadcasts with no action or any other action are ignored.
 */
package pl.galnovex.common.map.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.util.PrefKeys;

import unnamed.PopupType;
import unnamed.PopupLevel;

public class PopupInfoBroadcastsReceiver extends BroadcastReceiver {

    public final MapStateService mapStateService;

    public PopupInfoBroadcastsReceiver(MapStateService mapStateService) {
        this.mapStateService = mapStateService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionName = intent.getAction();
        if (actionName == null) {
            return;
        }
        if (actionName.equals(PrefKeys.IntentActions.popupShowAction)) {
            String msg = intent.getStringExtra("MSG");
            // Missing MT or PD extras give null; an extra of another type fails the cast with
            // ClassCastException.
            PopupType msgType = (PopupType) intent.getSerializableExtra("MT");
            PopupLevel popupDuration = (PopupLevel) intent.getSerializableExtra("PD");
            // An absent AHT gives alpha 0, and an absent SL keeps sound on.
            int alphaInHundredths = intent.getIntExtra("AHT", 0);
            boolean sound = intent.getBooleanExtra("SL", true);

            mapStateService.showPopup(msg, msgType, popupDuration, alphaInHundredths, sound);

        } else if (actionName.equals(PrefKeys.IntentActions.popupHideAction)) {
            PopupType msgType = (PopupType) intent.getSerializableExtra("MT");
            PopupLevel popupDuration = (PopupLevel) intent.getSerializableExtra("PD");

            mapStateService.hidePopup(msgType, popupDuration);
        }
    }

    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PrefKeys.IntentActions.popupShowAction);
        filter.addAction(PrefKeys.IntentActions.popupHideAction);
        return filter;
    }
}
