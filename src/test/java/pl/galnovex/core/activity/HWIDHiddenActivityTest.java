/*
 * Launches the hidden HUAWEI ID activity in Robolectric with no account signed in and checks the
 * result it hands back. It finishes at once with RESULT_CANCELED, and its result intent carries
 * empty strings, not nulls, for hwid and email, with no userName extra at all.
 */
package pl.galnovex.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Promotional licences: the hidden HUAWEI ID activity answers its caller; with no one signed in it cancels with empty fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class HWIDHiddenActivityTest {

    @Test
    public void withoutSignInTheCallerGetsACancelWithEmptyHwid() {
        HWIDHiddenActivity activity = Robolectric.buildActivity(HWIDHiddenActivity.class).setup().get();

        // No interaction is needed: setup() alone is enough for the activity to end itself.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("", result.getStringExtra("hwid"));
        assertEquals("", result.getStringExtra("email"));
        assertFalse(result.hasExtra("userName"));
    }
}
