package pl.galnovex.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Promotional licences: the hidden HUAWEI ID activity answers its caller; with no one signed in it cancels with empty fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HWIDHiddenActivityTest.App.class)
public class HWIDHiddenActivityTest {

    /** The app's injector for this screen: the hidden fragment has nothing to inject. */
    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> { };
        }
    }

    @Test
    public void withoutSignInTheCallerGetsACancelWithEmptyHwid() {
        HWIDHiddenActivity activity = Robolectric.buildActivity(HWIDHiddenActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("", result.getStringExtra("hwid"));
        assertEquals("", result.getStringExtra("email"));
        assertFalse(result.hasExtra("userName"));
    }
}
