/*
 * Receives the navigation-info override broadcast and derives a flag that is true only when the
 * JSON config has both "enabled" and "androidAutoVisible" set to true. The flag goes to
 * FlagHolder, and the raw config string goes to the app's override setter, as
 * ContentLauncherActivity does for the same action.
 */
package pl.galnovex.common.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import pl.galnovex.common.AppBase;

import unnamed.FlagHolder;
import unnamed.LogUtils2;

public class NavigationInfoOverrideReceiver extends BroadcastReceiver {
   public String logTag = LogUtils2.tagFor(NavigationInfoOverrideReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("pl.galnovex.common.info.action.SET_NAVIGATIONINFO_OVERRIDE")) {
            String overrideData = intent.getStringExtra("config");
            // Any parse failure leaves enable false, yet the raw string is still stored. For
            // example, {"enabled":true} gives false, because androidAutoVisible defaults to false.
            boolean enable = false;
            try {
                JSONObject config = new JSONObject(overrideData);
                boolean conf_enabled = config.optBoolean("enabled", false);
                boolean conf_androidAutoVisible = config.optBoolean("androidAutoVisible", false);
                enable = conf_enabled && conf_androidAutoVisible;

            } catch (Exception e) {
            }
            FlagHolder.INSTANCE.setEnabled(enable);
            AppBase.getAppBase().setNavigationInfoOverride(overrideData);
        }


    }
}
