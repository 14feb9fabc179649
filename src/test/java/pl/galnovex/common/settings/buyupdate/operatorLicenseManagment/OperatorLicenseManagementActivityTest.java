/*
 * Drives the operator subscription screen with the SIM operator set as a Play SIM. The tests cover
 * the opening text and the consumed refresh extra, each product row's order through the
 * phone-number screen, and the disable dialog with its stop number. The last test checks that this
 * dialog survives a recreate and opens the map once. All but the first test build the screen
 * through onAPlaySim, which sets the network operator and loads the licence. Each test ends with
 * pause, stop and destroy, so the screen is torn down before the next one.
 */
package pl.galnovex.common.settings.buyupdate.operatorLicenseManagment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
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
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;
import unnamed.DisableMobileAbonamentDialogFragment;

/** Operator subscriptions: on a Play SIM the management screen, opened as the navigator opens it, names the carrier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OperatorLicenseManagementActivityTest {

    @Test
    public void onAPlaySimTheScreenShowsTheCarriersSubscriptions() {
        Context app = RuntimeEnvironment.getApplication();
        // The same operator code onAPlaySim sets, set before the screen is built so the screen
        // sees it from creation.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("26006");
        // ApplicationNavigatorImpl.openOperatorLicenseManagement: the refresh extra set to true
        Intent intent = new Intent(app, OperatorLicenseManagementActivity.class)
                .putExtra(OperatorLicenseManagementActivity.refreshExtraKey, true);

        ActivityController<OperatorLicenseManagementActivity> screen =
                Robolectric.buildActivity(OperatorLicenseManagementActivity.class, intent).setup();
        OperatorLicenseManagementActivity activity = screen.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Expected text is built from the same resources: partner_play inside am_in_operator
        // inside operator_am, placed after subsriptions_in and two spaces.
        String carrier = String.format(app.getString(R.string.operator_am),
                String.format(app.getString(R.string.am_in_operator), app.getString(R.string.partner_play)));
        assertEquals(app.getString(R.string.subsriptions_in) + "  " + carrier,
                activity.getViewModel().getSubscriptionText().getValue());
        // the refresh was asked for once: the extra is consumed
        assertFalse(activity.getIntent().hasExtra(OperatorLicenseManagementActivity.refreshExtraKey));
        screen.pause().stop().destroy();
    }

    @Test
    public void eachRowOrdersItsOwnRegionThroughThePhoneNumberStep() {
        ActivityController<OperatorLicenseManagementActivity> screen = onAPlaySim();
        OperatorLicenseManagementActivity activity = screen.get();
        // the PL row's click (ActivitySubscriptionBinding.onItemClick 2), no operator subscription yet
        activity.getViewModel().getMonthlyProduct().markAvailable();
        // The monthly product's markAvailable above is taken as the PL row's click. This idle runs
        // what it posts, so the started screen is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest recorded start, so the lookup after the EU step
        // sees only the EU row's start.
        Intent pl = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomePlayPhoneNumberActivity.class.getName(), pl.getComponent().getClassName());
        assertEquals("PL30", pl.getStringExtra(PrefKeys.IntentExtras.requestForSubscription));
        // the EU row's click (onItemClick 3)
        activity.getViewModel().getYearlyProduct().markAvailable();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("EU30", shadowOf(activity).getNextStartedActivity().getStringExtra(PrefKeys.IntentExtras.requestForSubscription));
        screen.pause().stop().destroy();
    }

    @Test
    public void anActiveOperatorSubscriptionOpensTheDisableDialogWithItsStopNumber() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<OperatorLicenseManagementActivity> screen = onAPlaySim();
        OperatorLicenseManagementActivity activity = screen.get();
        // what the PL row's click posts while the operator subscription is active
        activity.getViewModel().getMonthlyProduct().subscriptionActiveLiveData.postValue(true);
        // postValue delivers on the main looper, so the dialog exists only after this idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DisableMobileAbonamentDialogFragment dialog = (DisableMobileAbonamentDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("DIALOG_DISABLE_SUBSCRIPTION_TAG");
        // Built from the same format resource with 660 inserted, so the check pins the inserted
        // number rather than the wording.
        assertEquals(String.format(app.getString(R.string.play_abonament_disable_msg), "660"),
                dialog.binding.timeView.getText().toString());
        screen.pause().stop().destroy();
    }

    /** The disable dialog kept over a rotation (retained, its view made again) opens the map once when the subscription is disabled. */
    @Test
    public void aRotatedDisableDialogOpensTheMapOnce() {
        ActivityController<OperatorLicenseManagementActivity> screen = onAPlaySim();
        // finally destroys the screen even when the assertion fails, so a failed run leaves no
        // live activity behind.
        try {
            screen.get().getViewModel().getMonthlyProduct().subscriptionActiveLiveData.postValue(true);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Recreate plays the rotation, and the dialog fragment is then looked up again on the
            // new activity.
            screen.recreate();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            OperatorLicenseManagementActivity activity = screen.get();
            DisableMobileAbonamentDialogFragment dialog = (DisableMobileAbonamentDialogFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("DIALOG_DISABLE_SUBSCRIPTION_TAG");
            // The body is empty because each call pops one start. The loop drains the screens
            // started before the click, so only the click's starts are counted.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // screens started before the click
            }

            // the dialog's disable button (ButtonRowBinding.onItemClick 2)
            dialog.binding.subtitleView.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();

            int maps = 0;
            // Counts only MapActivity starts, ignoring any other screen the click starts; exactly
            // one is expected.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (MapActivity.class.getName().equals(started.getComponent().getClassName())) {
                    maps++;
                }
            }
            assertEquals(1, maps);
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Builds the screen with no intent extras, so unlike the first test no refresh extra is
     * passed. The caller gets the controller and must destroy it.
     */
    private static ActivityController<OperatorLicenseManagementActivity> onAPlaySim() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("26006");
        LoadedMap.loadLicenceUpToItsSave();
        ActivityController<OperatorLicenseManagementActivity> screen =
                Robolectric.buildActivity(OperatorLicenseManagementActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }
}
