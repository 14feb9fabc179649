package com.dalvavel.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Install attribution: the store's INSTALL_REFERRER broadcast reaches the manifest receiver, which records it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReferrerReceiverTest {

    @Test
    public void referrerAndItsExtrasAreRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=shop")
                .putExtra("campaign", "spring"));
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences recorded = app.getSharedPreferences("dalvavel_tracker", Context.MODE_PRIVATE);
        assertEquals("utm_source=shop", recorded.getString("InstallationReferrer", null));
        assertEquals("spring", new JSONObject(recorded.getString("InstallationReferrerExtras", "{}")).getString("campaign"));
    }
}
