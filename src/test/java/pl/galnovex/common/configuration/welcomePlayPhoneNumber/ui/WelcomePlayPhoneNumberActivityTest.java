/*
 * Feeds two phone numbers through the view model of the operator-subscription number screen. The
 * first contains spaces and a hash; it must raise the wrong-number alert fragment and start
 * nothing. The second is digits only; it must be stored by PlayLicenseManager and lead to the next
 * welcome screen while this one finishes.
 */
package pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.PlayLicenseManager;

/** Operator subscriptions (carrier phone number): a valid number is kept and the carrier's welcome follows; a wrong one gets the warning. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class WelcomePlayPhoneNumberActivityTest {

    @Test
    public void validNumberIsKeptAndWrongOneWarned() {
        WelcomePlayPhoneNumberActivity screen = Robolectric.buildActivity(WelcomePlayPhoneNumberActivity.class).setup().get();
        // The value is set on the view model directly, so the check runs without typing into the
        // field.
        screen.getViewModel().getPhoneNumber().setValue("600 100 200 #");
        screen.getViewModel().onNextClicked();
        // Idling lets the alert's fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(WelcomePlayPhoneNumberActivity.Companion.getWrongPhoneNumberAlertTag()));
        // Null shows that the rejected number did not navigate anywhere.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The same view model is reused, so the second attempt follows the rejected one on the
        // same screen.
        screen.getViewModel().getPhoneNumber().setValue("600100200");
        screen.getViewModel().onNextClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("600100200", PlayLicenseManager.getPlayPhoneNumber());
        // Strips everything up to the last dot, so only the bare class name is compared whether
        // the short name is relative or fully qualified.
        assertEquals("WelcomePlayActivity", shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        assertTrue(screen.isFinishing());
    }
}
