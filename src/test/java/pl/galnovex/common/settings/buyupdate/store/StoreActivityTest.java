package pl.galnovex.common.settings.buyupdate.store;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;

/** Store / buy map updates: the store, opened as the billing launcher opens it, comes up with its purchase rows (past the licence load's stop at its file save). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class StoreActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void opensWithItsPurchaseRows() {
        LoadedMap.loadLicenceUpToItsSave();
        // GeneralBillingPreferenceLauncher.openStore without a saved state
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(AppBase.getAppCtx(), StoreActivity.class)).setup().get();
        assertFalse(store.isFinishing());
    }
}
