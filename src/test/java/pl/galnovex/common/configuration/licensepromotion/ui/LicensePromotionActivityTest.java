/*
 * One test opens the promotion screen and checks that it stays open after its view model's
 * denyPermission, then closes once the login button of the AccountBinding on its content root is
 * clicked. The main looper is idled after each step so posted updates apply before isFinishing is
 * read, and the controller is taken through destroy at the end.
 */
package pl.galnovex.common.configuration.licensepromotion.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import unnamed.AccountBinding;

/** Promotional licences: the offer screen opens with the app's view model and closes once its Huawei ID button grants. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LicensePromotionActivityTest {
    @Rule public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theOfferClosesWhenItsButtonGrants() {
        ActivityController<LicensePromotionActivity> screen = Robolectric.buildActivity(LicensePromotionActivity.class).setup();
        LicensePromotionActivity activity = screen.get();
        assertFalse(activity.isFinishing());

        // A denial on its own must leave the screen open.
        activity.getLicensePromotionViewModel().denyPermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        ((AccountBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)))
                .loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Ends the screen's lifecycle after the checks.
        screen.pause().stop().destroy();
    }
}
