/*
 * Drives a subscription screen for exactly one market, Poland or EU, chosen by two constructor
 * flags that must differ. Construction starts billing observation when the network wrapper is
 * ready, then walks the billing product list. Each product eligible for the chosen market posts a
 * formatted price, a subscribed flag and a title, subtitle and action state through the live-data
 * updater. A purchase token from the repository's subject is stored and triggers the walk again,
 * and the availability checks pass that token to the license wrapper.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.billing.BillingProduct;
import io.reactivex.Observable;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;

import pl.galnovex.automapa.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewModel {
    /**
     * Exactly one of this and subscriptionForEU must be true. If they are equal, startObserving,
     * processProduct and isSubscriptionActive throw.
     */
    public final boolean subscriptionForPL;

    public final boolean subscriptionForEU;

    public final LiveDataUpdater liveDataViewModel;

    public final AppSettings3 licenseManagerWrapper;

    public final BillingProductList billingProductListWrapper;

    public final PlaybackInfo mobileNetworkWrapper;

    public final ResourceAccessor resourceProvider;

    public final PlaySubscriptionRepository playSubscriptionRepository;

    public final MutableValue<String> priceLiveData;

    public final MutableValue<Boolean> subscribedLiveData;

    public final MutableValue<String> titleLiveData;

    public final MutableValue<String> subtitleLiveData;

    public final MutableValue<Boolean> actionEnabledLiveData;

    public final SingleLiveEvent<Boolean> purchaseAvailableLiveData;

    public final SingleLiveEvent<Boolean> subscriptionActiveLiveData;

    /**
     * Holds the latest token received from the billing subject. Checks made before any token
     * arrives use the initial value.
     */
    public String purchaseToken;

    public SubscriptionViewModel(boolean subscriptionForPL,
                                 boolean subscriptionForEU,
                                 LiveDataUpdater liveDataViewModel,
                                 AppSettings3 licenseManagerWrapper,
                                 BillingProductList billingProductListWrapper,
                                 PlaybackInfo mobileNetworkWrapper,
                                 ResourceAccessor resourceProvider,
                                 PlaySubscriptionRepository playSubscriptionRepository
                                 ) {
        Intrinsics.checkNotNullParameter(liveDataViewModel, "liveDataViewModel");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
        Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(playSubscriptionRepository, "playSubscriptionRepository");
        this.subscriptionForPL = subscriptionForPL;
        this.subscriptionForEU = subscriptionForEU;
        this.liveDataViewModel = liveDataViewModel;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.billingProductListWrapper = billingProductListWrapper;
        this.mobileNetworkWrapper = mobileNetworkWrapper;
        this.resourceProvider = resourceProvider;
        this.playSubscriptionRepository = playSubscriptionRepository;
        this.priceLiveData = new MutableValue<>();
        this.subscribedLiveData = new MutableValue<>();
        this.titleLiveData = new MutableValue<>();
        this.subtitleLiveData = new MutableValue<>();
        this.actionEnabledLiveData = new MutableValue<>();
        this.purchaseAvailableLiveData = new SingleLiveEvent<>();
        this.subscriptionActiveLiveData = new SingleLiveEvent<>();
        String emptyToken = new String();
        this.purchaseToken = emptyToken;
        // Runs before init, so when the network is ready a token delivered during subscription is
        // already stored before init walks the products.
        this.initIfNetworkAvailable();
        this.init();
    }

    public final void startObserving() {
        // The test is true exactly when the flags differ. For example, PL true and EU false gives
        // false == false, which is true.
        if (!this.subscriptionForPL == this.subscriptionForEU) {
            this.observeBilling();
        } else {
            // Throws the checked Exception without declaring it, so control never reaches a normal
            // return.
            throw sneakyThrow(new Exception("subscriptionForPL and subscriptionForEU should be different"));
        }
    }

    public final void init() {
        this.processProductList();
    }

    public final void observeBilling() {
        //noinspection unchecked
        Observable observable = this.playSubscriptionRepository.getFirstSubject();

        Transformer4 callback = new Transformer4<String, Unit>() {
            // Rejects a null token, stores the value, then walks the products again so that
            // eligibility and the posted state use the new token.
            public final Unit invoke(String it) {
                SubscriptionViewModel viewModel = SubscriptionViewModel.this;
                Intrinsics.checkNotNull(it);
                viewModel.purchaseToken = it;
                SubscriptionViewModel.this.processProductList();
                return Unit.INSTANCE;
            }
        };
        // The subscription is disposed as soon as subscribe returns, so the callback sees only
        // values the subject emits during that call.
        observable.subscribe(value -> invokeCallback(callback, value)).dispose();
    }

    /**
     * Posts to exactly one of the two one-shot events, depending on availability, and returns true
     * in every case.
     */
    public final boolean markAvailable() {
        if (this.isSubscriptionAvailable()) {
            subscriptionActiveLiveData.postValue(Boolean.TRUE);
        } else {
            purchaseAvailableLiveData.postValue(Boolean.TRUE);
        }

        return true;
    }

    public final void initIfNetworkAvailable() {
        if (this.mobileNetworkWrapper.isReady()) {
            this.startObserving();
        }
    }

    public final void processProductList() {
        List<BillingProduct> skuDetails = this.billingProductListWrapper.getProducts();
        // A null product list is skipped, and no state is posted.
        if (skuDetails != null) {
            Iterator<BillingProduct> iterator = skuDetails.iterator();

            while (iterator.hasNext()) {
                BillingProduct product = iterator.next();
                this.processProduct(product);
            }
        }

    }

    public final void processProduct(BillingProduct product) {

        // While a purchase is available, every product qualifies. Each one then posts to the same
        // live data, so the last product in the list sets the shown price.
        if (!this.subscriptionForPL == this.subscriptionForEU) {
            if (this.subscriptionForPL) {
                if (this.isEligibleForPl(product)) {
                    this.updateProductState(product);
                }
            } else if (this.subscriptionForEU && this.isEligibleForEu(product)) {
                this.updateProductState(product);
            }


        } else {
            throw sneakyThrow(new Exception("subscriptionForPL and subscriptionForEU should be different"));
        }
    }

    public final void updateProductState(BillingProduct product) {
        liveDataViewModel.postString(priceLiveData, formatPrice(product.getBundlePrice()));
        liveDataViewModel.postBoolean( subscribedLiveData, isSubscriptionAvailable());

        // Priority order: an active subscription first, then an available purchase, otherwise the
        // inactive state.
        if (isSubscriptionActive()) {
            this.showActiveSubscription();
        } else if (isPurchaseAvailable()) {
            this.showBoughtState();
        } else {
            this.showInactiveState();
        }
    }

    /**
     * EU requires an EU product and PL a Polish one; both need a 30-day subscription.
     */
    public final boolean isEuSubscription(BillingProduct product) {
        return product.getStoreTypeValue().isSubscription() && product.isEu() && product.getDays() == 30;
    }
    public final boolean isPlSubscription(BillingProduct product) {
        return product.getStoreTypeValue().isSubscription() && product.isPoland() && product.getDays() == 30;
    }

    public final boolean isEligibleForPl(BillingProduct product) {
        return this.isPlSubscription(product) || this.isPurchaseAvailable();
    }

    public final boolean isEligibleForEu(BillingProduct product) {
        return this.isEuSubscription(product) || this.isPurchaseAvailable();
    }

    public final boolean isSubscriptionAvailable() {
        // An active subscription counts as available even when the network is not ready.
        if (this.isSubscriptionActive()) {
            return true;
        } else if (this.mobileNetworkWrapper.isReady()) {
            return this.licenseManagerWrapper.hasFeature(this.purchaseToken);
        } else {
            return false;
        }
    }

    public final boolean isSubscriptionActive() {
        if (!this.subscriptionForPL == this.subscriptionForEU) {
            LicenseInfo licenseInfo;
            if (this.subscriptionForPL) {
                licenseInfo = this.licenseManagerWrapper.getConfig();
                // A missing license config counts as not active.
                return licenseInfo != null && licenseInfo.isPolandCountry();
            } else {
                // Given the flags differ, this test is always true on this branch.
                if (this.subscriptionForEU) {
                    licenseInfo = this.licenseManagerWrapper.getConfig();
                    if (licenseInfo != null && licenseInfo.isEuRegion()) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            throw sneakyThrow(new Exception("subscriptionForPL and subscriptionForEU should be different"));
        }
    }

    public final boolean isPurchaseAvailable() {
        // Without a ready network this returns false and the license wrapper is not queried.
        return !this.mobileNetworkWrapper.isReady() ? false : this.licenseManagerWrapper.hasFeature(this.purchaseToken);
    }

    public final String formatPrice(String rawPrice) {
        // Example: the raw price "9.99" becomes "9.99", a space, the currency resource, a slash
        // and the month abbreviation resource.
        return rawPrice + " " + this.resourceProvider.getString(R.string.currency_polish) + "/" + this.resourceProvider.getString(R.string.month_shortcut);
    }

    public final void showActiveSubscription() {
        liveDataViewModel.postString(titleLiveData, this.resourceProvider.getString(R.string.operator_subscription_active));
        liveDataViewModel.postString(subtitleLiveData, this.resourceProvider.getString(R.string.select_to_interrupt));
        liveDataViewModel.postBoolean(actionEnabledLiveData, Boolean.TRUE);
    }

    public final void showInactiveState() {
        liveDataViewModel.postString(titleLiveData, this.resourceProvider.getString(R.string.operator_subscription_inactive));
        liveDataViewModel.postString(subtitleLiveData, this.resourceProvider.getString(R.string.select_to_active));
        liveDataViewModel.postBoolean(actionEnabledLiveData, Boolean.TRUE);
    }

    public final void showBoughtState() {
        liveDataViewModel.postString(titleLiveData, this.resourceProvider.getString(R.string.bought));
        // The bought state clears the subtitle and disables the action, unlike the other two
        // states, which enable it.
        liveDataViewModel.postString(subtitleLiveData, "");
        liveDataViewModel.postBoolean(actionEnabledLiveData, Boolean.FALSE);
    }

    public final LiveData<String> getPriceLiveData() {
        return this.priceLiveData;
    }

    public final LiveData<Boolean> getSubscribedLiveData() {
        return this.subscribedLiveData;
    }

    public final LiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    public final LiveData<String> getSubtitleLiveData() {
        return this.subtitleLiveData;
    }

    public final LiveData<Boolean> getActionEnabledLiveData() {
        return this.actionEnabledLiveData;
    }

    public final LiveData<Boolean> getPurchaseAvailableLiveData() {
        return this.purchaseAvailableLiveData;
    }

    public final LiveData<Boolean> getSubscriptionActiveLiveData() {
        return this.subscriptionActiveLiveData;
    }


    private static void invokeCallback(Transformer4 callback, Object value) {
        //noinspection unchecked
        callback.invoke(value);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write throw and end the flow for the compiler.
        throw (T) thrown;
    }
}
