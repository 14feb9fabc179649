package pl.galnovex.common.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.util.PrefKeys;

/** Operator subscription: after the phone number, the operator's welcome opens with its partner row and, without a licence number yet, the licence terms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class WelcomePlayActivityTest {

    @Test
    public void operatorWelcomeOpensOnItsTerms() {
        WelcomePlayActivity welcome = afterThePhoneNumber().get();

        assertEquals(View.VISIBLE, welcome.findViewById(R.id.partner_name).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.panel_upper_message).getVisibility());
        assertEquals(welcome.getString(R.string.am_config_welcome_terms_of_license),
                ((Button) welcome.findViewById(R.id.condition_btn)).getText().toString());
    }

    @Test
    public void turningTheDeviceShowsNoNetworkErrorThatWasNotThere() throws Exception {
        LoadedMap.freshProcess();
        ActivityController<WelcomePlayActivity> welcome = afterThePhoneNumber();
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation: the screen saves whether its network panel shows and shows the error if so.
        welcome.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, welcome.get().findViewById(R.id.networkPanel).getVisibility());
    }

    /** The operator screen's PL row asks for PL30: the welcome shows the Polish map with its price and free first month. */
    @Test
    public void aRequestForThePolishSubscriptionShowsThePolishOffer() throws Exception {
        LoadedMap.freshProcess();
        Intent request = new Intent().putExtra(PrefKeys.IntentExtras.requestForSubscription, "PL30");
        WelcomePlayActivity welcome = afterThePhoneNumber(request).get();

        String label = ((RadioButton) welcome.findViewById(R.id.map_pl_30_play)).getText().toString();
        assertTrue(label, label.startsWith(welcome.getString(R.string.s_country_31) + " "));
        assertTrue(label, label.endsWith("\n" + welcome.getString(R.string.play_free_first_month)));
    }

    private static ActivityController<WelcomePlayActivity> afterThePhoneNumber() {
        return afterThePhoneNumber(new Intent());
    }

    /** As the phone number screen starts it once a number is entered. */
    private static ActivityController<WelcomePlayActivity> afterThePhoneNumber(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), WelcomePlayPhoneNumberActivity.class);
        WelcomePlayPhoneNumberActivity phone = Robolectric.buildActivity(WelcomePlayPhoneNumberActivity.class, intent).setup().get();
        phone.getViewModel().getPhoneNumber().setValue("600100200");
        phone.getViewModel().onNextClicked();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(WelcomePlayActivity.class, shadowOf(phone).getNextStartedActivity()).setup();
    }
}
