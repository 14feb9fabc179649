package pl.galnovex.common.util.sharedpref;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.BrandConfig;
import unnamed.PreferenceStore2;

/**
 * Main-process end of PreferenceStore2.toIntent: another process's batch of preference writes
 * arrives here and is committed. Each extra's key is a type letter and "_" before the preference key.
 */
public class SharedPrefReceiver extends BroadcastReceiver {
    public static final String ACTION = BrandConfig.withIntentAction("SHARED_PREF_CHANGED");

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        PreferenceStore2 store = new PreferenceStore2();
        for (String name : extras.keySet()) {
            Object value = extras.get(name);
            if ("removeTag".equals(name)) {
                for (Object key : (Object[]) value) {
                    store.markRemoved((String) key);
                }
            } else if (name.length() > 2 && name.charAt(1) == '_' && value != null) {
                store.put(name.substring(2), value);
            }
        }
        store.commit();
    }
}
