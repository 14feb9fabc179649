/*
 * Records install-referrer broadcasts. The "referrer" extra is stored in ReferrerTracker and
 * submitted, and every other extra is collected as strings into one JSON object stored under a
 * separate key.
 */
package com.dalvavel.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReferrerTracker;
import unnamed.TrackerKey;

public class DalvavelInstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Log.e("DalvavelTracker", "onReceive(" +intent + ")");
        if (extras!=null) {
            ReferrerTracker dalvavelTracker = ReferrerTracker.getInstance(context);
            if (extras.containsKey("referrer")) {
                Log.e("DalvavelTracker", extras.getString("referrer", ""));
                // If the key maps to null, the empty-string default is stored instead.
                dalvavelTracker.put(TrackerKey.InstallationReferrer, extras.getString("referrer", ""));
                dalvavelTracker.submit(context);
            }
            try {
                JSONObject storedExtras = new JSONObject();
                for (String s : extras.keySet()) {
                    if (!"referrer".equals(s)) {
                        // String.valueOf turns a null value into the text "null", so null extras
                        // still appear.
                        storedExtras.put(s, String.valueOf(extras.get(s)));
                    }
                }
                // Written only when at least one non-referrer extra exists; a bundle holding just
                // "referrer" stores nothing here.
                if (storedExtras.length()!=0) {
                    dalvavelTracker.put(TrackerKey.InstallationReferrerExtras, storedExtras.toString());
                }
            } catch (JSONException ex) {
                // nothing to do
            }
        }

    }
}
