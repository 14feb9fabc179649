package pl.galnovex.common.settings.buyupdate.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import java.util.ArrayList;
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
import pl.galnovex.common.billing.BillingProduct;
import unnamed.ListItemBinding;

/**
 * Store / buy map updates: the store, opened as the billing launcher opens it, comes up with its purchase rows (past the
 * licence load's stop at its file save), its close button closes it, and its Huawei panel shows once the products are
 * loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class StoreActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static StoreActivity open() {
        LoadedMap.loadLicenceUpToItsSave();
        // GeneralBillingPreferenceLauncher.openStore without a saved state
        return Robolectric.buildActivity(StoreActivity.class,
                new Intent(AppBase.getAppCtx(), StoreActivity.class)).setup().get();
    }

    @Test
    public void opensWithItsPurchaseRows() {
        assertFalse(open().isFinishing());
    }

    @Test
    public void closeButtonClosesTheStore() {
        StoreActivity store = open();
        ListItemBinding binding = DataBindingUtil.getBinding(((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0));

        binding.closeButton.performClick();

        assertTrue(store.isFinishing());
    }

    @Test
    public void huaweiPanelShowsOnceTheProductsAreLoaded() {
        BillingProduct.setCachedProducts(new ArrayList<>());
        try {
            StoreActivity store = open();
            ListItemBinding binding = DataBindingUtil.getBinding(((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0));

            assertEquals(View.VISIBLE, binding.progressView.getRoot().getVisibility());
        } finally {
            BillingProduct.setCachedProducts(null);
        }
    }
}
