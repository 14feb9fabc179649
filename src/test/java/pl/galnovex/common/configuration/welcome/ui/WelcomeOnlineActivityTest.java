/*
 * Runs the first-run online welcome screen under Robolectric and follows its two buttons in order.
 * The download button must open the EULA screen. The confirm button must then launch the internet
 * connection check, carrying the download statistics screen as the next step, and must set the
 * welcome flag in preferences. Views come from the data binding attached to the content root, and
 * the activity is taken through pause, stop and destroy at the end.
 */
package pl.galnovex.common.configuration.welcome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.ConfigurationEulaActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.download.activity.DownloadStatsSimpleActivity;
import pl.galnovex.common.util.PrefKeys;
import unnamed.PreferenceStore2;
import unnamed.WelcomeOnlineActivityBinding;

/** First-run setup: the welcome screen opens the EULA, and its confirm stores the welcome and starts the first download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class WelcomeOnlineActivityTest {
    @Rule public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void confirmStoresTheWelcomeAndStartsTheDownloadFlow() {
        ActivityController<WelcomeOnlineActivity> screen = Robolectric.buildActivity(WelcomeOnlineActivity.class).setup();
        WelcomeOnlineActivity activity = screen.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout is inflated with data binding, so the binding is recovered from the first
        // child of the content frame.
        WelcomeOnlineActivityBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));

        binding.download.performClick();
        // Lets work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfigurationEulaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Reading the EULA intent already took it off the queue, so the next read returns what
        // confirm started.
        binding.confirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckInternetConnectionDialog.class.getName(), next.getComponent().getClassName());
        assertEquals(DownloadStatsSimpleActivity.class.getName(), next.getStringExtra("EXTRA_ACTIVITY_TO_RUN"));
        // The false default makes the assertion fail if the key was never written.
        assertTrue(PreferenceStore2.getPreferences().getBoolean(PrefKeys.General.WELCOME_FLAG, false));
        // Tears the activity down inside the test so it does not outlive it.
        screen.pause().stop().destroy();
    }
}
