/*
 * Drives the ID request screen through its data-bound views: open starts it with an explicit
 * intent and binding finds the SignInBinding attached to the content's first child. The single
 * test checks that a click on the title finishes with result code 102, that the sign-in button
 * starts HWIDHiddenActivity for a result, and that a RESULT_OK answer carrying hwid and email
 * extras finishes with 101. It ends with two stacked screens to show that only the screen that was
 * clicked starts a sign-in, even after the lower one returns to the front.
 */
package pl.galnovex.common.configuration.hwidRequest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.core.activity.HWIDHiddenActivity;
import unnamed.SignInBinding;

/** Huawei ID request (welcome / navigator): sign-in goes to the hidden HMS screen and its answer decides the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class HWIDRequestActivityTest {

    private HWIDRequestActivity open() {
        return Robolectric.buildActivity(HWIDRequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HWIDRequestActivity.class)).setup().get();
    }

    private static SignInBinding binding(HWIDRequestActivity activity) {
        // findBinding looks up the binding attached to that root view; the casts to view fields
        // below assume it is a SignInBinding.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void declineRejectsAndHuaweiSignInAcceptsTheAgreement() {
        // One test: Robolectric keeps the app's statics, so a second test's screen would meet this app's receivers.
        HWIDRequestActivity declined = open();
        // Declining is reached by clicking the title text view.
        binding(declined).titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, shadowOf(declined).getResultCode());
        assertTrue(declined.isFinishing());

        HWIDRequestActivity activity = open();
        HuaweiIdAuthButton signIn = binding(activity).signInButton;
        signIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult pops the entry, so a later call sees only newer starts.
        Intent hidden = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HWIDHiddenActivity.class.getName(), hidden.getComponent().getClassName());

        // The answer is passed with the popped intent, as the hidden screen's result would arrive.
        shadowOf(activity).receiveResult(hidden, Activity.RESULT_OK,
                new Intent().putExtra("hwid", "hw-1").putExtra("email", "a@b.pl"));
        assertEquals(101, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // Two request screens stacked: the upper one's sign-in does not start a sign-in from the lower one.
        ActivityController<HWIDRequestActivity> lower = Robolectric.buildActivity(HWIDRequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HWIDRequestActivity.class)).setup().pause().stop();
        ActivityController<HWIDRequestActivity> upper = Robolectric.buildActivity(HWIDRequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HWIDRequestActivity.class)).setup();
        binding(upper.get()).signInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The upper screen's start is popped here, so it cannot be mistaken for one from the lower
        // screen.
        assertEquals(HWIDHiddenActivity.class.getName(),
                shadowOf(upper.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        upper.pause().stop();
        // The lower screen comes back through restart, start and resume, and the idle delivers
        // anything it queued on the way.
        lower.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the lower screen started nothing, and not finishing shows the upper screen's
        // sign-in did not close it either.
        assertNull(shadowOf(lower.get()).getNextStartedActivityForResult());
        assertFalse(lower.get().isFinishing());
    }
}
