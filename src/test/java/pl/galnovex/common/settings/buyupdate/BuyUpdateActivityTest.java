package pl.galnovex.common.settings.buyupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.ActivityBuyBinding;
import unnamed.LicenseManager;
import unnamed.LicenseManager3;

/**
 * The buy/update screen, opened as the navigator's openBuyUpdate opens it: its map reload, protected action (restart)
 * and map switch buttons do their work, the EU purchase waits for the switch to EU, the started screen shows the
 * licence it re-reads on a licence broadcast and the stopped screen no longer re-reads it, and the licence number
 * asked for an expired licence is still asked as such after the screen is re-created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, BuyUpdateActivityTest.Engine.class})
public class BuyUpdateActivityTest {

    /** The engine holds the loaded map package, as after the start's load, and keeps the name of the map it activates. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        public static String activated;

        @Implementation
        protected static String getLoadedPackage() {
            return "AutoMapa";
        }

        @Implementation
        protected static String getLoadedVersion() {
            return "1";
        }

        @Implementation
        protected static boolean activateMap(String mapPath, String mapName, boolean reset) {
            activated = mapName;
            return true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static ActivityController<BuyUpdateActivity> open() {
        LoadedMap.loadLicenceUpToItsSave();
        return Robolectric.buildActivity(BuyUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyUpdateActivity.class)).setup();
    }

    @Test
    public void mapButtonsDoTheirWork() {
        BuyUpdateActivity screen = open().get();
        ActivityBuyBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        // Map reload: the map screen is asked to refresh.
        binding.actions[9].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("MAP_REFRESH_APP", started.getStringExtra("MAP_GO_TO_KEY"));

        // Protected action: the app is relaunched 1.5 s later (not run here: it ends the process).
        long clicked = SystemClock.uptimeMillis();
        binding.actions[10].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(clicked + 1500, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        // Map switch: on the Poland map the Europe map is activated; the licence, reset for it, is loaded again and
        // stops at its file save (hidden key, by rule) before the relaunch.
        try {
            binding.actions[8].performClick();
        } catch (StringIndexOutOfBoundsException hiddenKey) {
        }
        assertEquals("Europe", Engine.activated);
    }

    /**
     * The EU purchase (its question's OK starts the Huawei purchase, which needs the store's loaded products) is offered
     * only as the screen's SimplySwitchToEu allows: not here, with no products loaded and no Huawei services.
     */
    @Test
    public void euPurchaseIsNotOfferedBeforeTheSwitchIsAllowed() {
        BuyUpdateActivity screen = open().get();
        ActivityBuyBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals(View.GONE, binding.actions[4].getVisibility());
    }

    @Test
    public void stoppedScreenLetsTheLicenceHandlerGo() {
        ActivityController<BuyUpdateActivity> controller = open();
        BuyUpdateActivity screen = controller.get();
        controller.pause().stop();
        screen.getBuyUpdateViewModel().getGuid().set("stale");

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("pl.galnovex.common.V"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("stale", screen.getBuyUpdateViewModel().getGuid().get());
    }

    @Test
    public void licenceBroadcastShowsTheLicenceReadAgain() {
        BuyUpdateActivity screen = open().get();
        ActivityBuyBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        ((LicenseManager3) LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad()).properties.put("L", "A1234567890");

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("pl.galnovex.common.V"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("A1234567890", binding.licenseNumber.getText().toString());
    }

    /** Opened as the expired-licence dialog's "enter licence number" opens it. */
    @Test
    public void expiredLicenceNumberQuestionOutlivesARecreatedScreen() {
        LoadedMap.loadLicenceUpToItsSave();
        ActivityController<BuyUpdateActivity> controller = Robolectric.buildActivity(BuyUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyUpdateActivity.class)
                        .putExtra(BuyUpdateActivity.EXTRA_ENTER_LICENSE_NUMBER, true)).setup();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment question = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(BuyUpdateActivity.enterLicenseNumberDialogTag);
        assertEquals(RuntimeEnvironment.getApplication().getString(pl.galnovex.automapa.R.string.buy_update_enter_license_expired_message),
                shadowOf((AlertDialog) question.getDialog()).getMessage().toString());
    }
}
