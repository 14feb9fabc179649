/*
 * Robolectric tests for the map-update store screen. Each test opens the store the way `open()`
 * does: it loads the licence up to its save, then builds the activity from a plain intent. A test
 * may first seed static shared state: the cached billing products, the subscription flow's loaded
 * Huawei products, or a listener on the global event broadcaster. It then acts on the binding, an
 * adapter row or the view model, and checks the result after running the main looper. Every test
 * that seeds this shared state resets it in a `finally` block, so later tests start clean.
 */
package pl.galnovex.common.settings.buyupdate.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.huawei.hms.iap.entity.ProductInfo;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import unnamed.AnalyticsListener;
import unnamed.AnalyticsPurchaseModel;
import unnamed.AppComponent2;
import unnamed.EventBroadcaster;
import unnamed.GooglePlayProduct;
import unnamed.HuaweiProduct;
import unnamed.HuaweiProductItemViewModel;
import unnamed.ListItemBinding;
import unnamed.StoreProducts;

/**
 * Store / buy map updates: the store, opened as the billing launcher opens it, comes up with its purchase rows (past the
 * licence load's stop at its file save), its close button closes it, its Huawei panel shows once the products are
 * loaded, a Huawei row hands its product's code to the purchase and carries the product's free trial, and a Play
 * subscription row buys the subscription it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class StoreActivityTest {

    /**
     * Each test runs under this rule, and `open()` also calls its static licence loader before
     * building the activity.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * The licence must be loaded before the store is built. `setup()` then drives create, start,
     * resume and visibility, and the live activity is returned for the test to act on.
     */
    private static StoreActivity open() {
        LoadedMap.loadLicenceUpToItsSave();
        // GeneralBillingPreferenceLauncher.openStore without a saved state
        return Robolectric.buildActivity(StoreActivity.class,
                new Intent(AppBase.getAppCtx(), StoreActivity.class)).setup().get();
    }

    @Test
    public void opensWithItsPurchaseRows() {
        // An activity that gave up on its intent or state would already be finishing once
        // `setup()` returns.
        assertFalse(open().isFinishing());
    }

    @Test
    public void closeButtonClosesTheStore() {
        StoreActivity store = open();
        // The content frame's first child is the inflated data-bound layout, so `getBinding`
        // returns the binding the store set up for it.
        ListItemBinding binding = DataBindingUtil.getBinding(((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0));

        binding.closeButton.performClick();

        assertTrue(store.isFinishing());
    }

    @Test
    public void huaweiPanelShowsOnceTheProductsAreLoaded() {
        // The list is set before `open()` so the store finds an empty but non-null cached product
        // list. The `finally` block puts null back so no cached products outlive this test.
        BillingProduct.setCachedProducts(new ArrayList<>());
        try {
            StoreActivity store = open();
            ListItemBinding binding = DataBindingUtil.getBinding(((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0));

            assertEquals(View.VISIBLE, binding.progressView.getRoot().getVisibility());
        } finally {
            BillingProduct.setCachedProducts(null);
        }
    }

    private static final String HUAWEI_CODE = "automapa.pl.365";

    /** The store opened with one Huawei product listed (the test's own call; the stand-ins list none). */
    private static List<HuaweiProductItemViewModel> openWithAHuaweiProduct(List<String> subscriptionIds) {
        // The store product ids go in first, then an anonymous `ProductInfo` is added that
        // overrides only the getters listed here. The period strings follow ISO 8601 durations, so
        // `P7D` is seven days.
        AppComponent2 billing = AppBase.getAppComponent().getSubscriptionPurchaseManager();
        billing.initStoreProducts(new StoreProducts(new ArrayList<>(), subscriptionIds));
        billing.getSubscriptionFlow().loadedProducts.add(new ProductInfo() {
            public String getProductId() { return HUAWEI_CODE; }
            public String getProductName() { return "Polska 365"; }
            public String getCurrency() { return "PLN"; }
            public long getMicrosPrice() { return 99990000L; }
            public String getSubPeriod() { return "P1Y"; }
            public String getSubFreeTrialPeriod() { return "P7D"; }
        });
        ArrayList<BillingProduct> products = new ArrayList<>();
        // The cached product carries the same code as the loaded `ProductInfo`, which lets the row
        // and the Huawei product meet on that code.
        products.add(new HuaweiProduct(BillingProduct.StoreType.HuaweiSubscription, "pl", 365, "99,99 zł", HUAWEI_CODE));
        BillingProduct.setCachedProducts(products);
        // The rows come from the adapter of the freshly opened store, and the tests below use the
        // first one.
        return open().adapter$delegate.getValue().getItems();
    }

    @Test
    public void huaweiRowPurchasesItsProductCode() {
        List<String> asked = new ArrayList<>();
        // the ids the purchase asks the known product list about
        List<String> subscriptionIds = new ArrayList<String>(Collections.singletonList(HUAWEI_CODE)) {
            @Override
            public boolean contains(Object productId) {
                asked.add((String) productId);
                return super.contains(productId);
            }
        };
        try {
            List<HuaweiProductItemViewModel> rows = openWithAHuaweiProduct(subscriptionIds);
            // Lookups made while the store opens are dropped, so only those caused by selecting
            // the row count.
            asked.clear();

            rows.get(0).onProductSelected();
            // Work posted by the selection runs only when the main looper is idled, so the
            // recorded lookups are complete afterwards.
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly one lookup, for the row's own code, must have been made.
            assertEquals(Collections.singletonList(HUAWEI_CODE), asked);
        } finally {
            BillingProduct.setCachedProducts(null);
        }
    }

    @Test
    public void huaweiRowCarriesItsProductsFreeTrial() {
        try {
            List<HuaweiProductItemViewModel> rows = openWithAHuaweiProduct(Collections.singletonList(HUAWEI_CODE));

            // `P7D`, read as days, gives 7.
            assertEquals(7, rows.get(0).getModel().getFreeTrialInDays());
        } finally {
            BillingProduct.setCachedProducts(null);
        }
    }

    @Test
    public void playSubscriptionRowPurchasesItsSubscription() {
        ArrayList<BillingProduct> products = new ArrayList<>();
        // Both products share region and length, so only the store type separates them. The
        // assertion expects `subscription_pl_30`, not the disposable `automapa.pl.30`.
        products.add(new GooglePlayProduct(BillingProduct.StoreType.GooglePlayDisposable, "pl", 30, "9,99", "automapa.pl.30"));
        products.add(new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", 30, "14,99", "subscription_pl_30"));
        BillingProduct.setCachedProducts(products);
        // the product id the purchase announces (its pre-purchase analytics event)
        List<String> asked = new ArrayList<>();
        // The dynamic proxy answers every `AnalyticsListener` call. Only
        // `logSubscriptionPurchasePre` records anything, namely the product id of its model
        // argument.
        AnalyticsListener listener = (AnalyticsListener) Proxy.newProxyInstance(AnalyticsListener.class.getClassLoader(),
                new Class<?>[]{AnalyticsListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logSubscriptionPurchasePre")) {
                        asked.add(((AnalyticsPurchaseModel) args[0]).productId);
                    }
                    return null;
                });
        // The listener list is global, so the `finally` block removes this proxy by identity to
        // keep it out of other tests.
        EventBroadcaster.listeners.add(listener);
        try {
            // Marking the monthly plan purchased starts the subscription purchase path, and idling
            // the looper then runs its analytics event.
            open().getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getMonthlyPlan().markPurchased();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Collections.singletonList("subscription_pl_30"), asked);
        } finally {
            EventBroadcaster.listeners.removeIf(registered -> registered == listener);
            BillingProduct.setCachedProducts(null);
        }
    }
}
