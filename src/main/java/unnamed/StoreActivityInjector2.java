/*
 * Static setters that each store one dependency into one field of an existing StoreActivity. They
 * perform no checks, so a null argument is stored as is. Each method writes a different field, so
 * the call order does not matter.
 */
package unnamed;

import pl.galnovex.common.settings.buyupdate.store.StoreActivity;

public final class StoreActivityInjector2 {
    public static void injectSubscription(StoreActivity instance, OperatorAbonamentIntentCreator subscription) {
        instance.purchaseOperatorAbonament = subscription;
    }

    public static void injectNetworkWrapper(StoreActivity instance, StateQuery networkAwareWrapper) {
        instance.networkWrapper = networkAwareWrapper;
    }

    /**
     * Despite its name, this sets billingProductList.
     */
    public static void injectPreferences(StoreActivity instance, BillingProductList productList) {
        instance.billingProductList = productList;
    }

    /**
     * Stores the AppComponent2 in the activity's billing API field.
     */
    public static void injectStore(StoreActivity instance, AppComponent2 manager) {
        instance.huaweiApiBilling = manager;
    }

    /**
     * injectRouteEnabled, injectVisible, injectSelectedValue and injectScale likewise set fields
     * unrelated to their names: the purchase controller, storeDialogHelper, storeActivityViewModel
     * and themeViewModel.
     */
    public static void injectRouteEnabled(StoreActivity instance, GooglePlayPurchaseController controller) {
        instance.purchaseGooglePlay = controller;
    }

    public static void injectVisible(StoreActivity instance, PlaybackInfo param) {
        instance.storeDialogHelper = param;
    }

    public static void injectRepository(StoreActivity activity, ResourceAccessor accessor) {
        activity.resourceProvider = accessor;
    }

    public static void injectSelectedValue(StoreActivity instance, StoreViewModel viewModel) {
        instance.storeActivityViewModel = viewModel;
    }

    public static void injectScale(StoreActivity instance, ThemeViewModel viewModel) {
        instance.themeViewModel = viewModel;
    }
}
