/*
 * Backs a store screen by exposing the purchase and product helpers it is given, plus two boolean
 * LiveData values for loading and product availability. The constructor sets those starting
 * values, asks the mobile operator purchase to refresh its network state, and subscribes to the
 * finish-store repository. Each true value from that repository becomes a true finishEvent for
 * observers of getFinishEvent.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StoreViewModel extends ViewModel {
    public final BillingStatusViewModel mobileOperatorPurchase;
    public final LicenseStateViewModel googlePlayDisposablePurchase;
    public final GooglePlaySubscriptionPurchase googlePlaySubscriptionPurchase;
    public final BillingProductList billingProductList;
    public final BooleanToggle finishStoreRepository;
    public final MutableValue<Boolean> loading;
    public final MutableValue<Boolean> products;


    public final SingleLiveEvent<Boolean> finishEvent;

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public StoreViewModel(BillingStatusViewModel mobileOperatorAbonamentPurchase, LicenseStateViewModel googlePlayDisposablePurchase, GooglePlaySubscriptionPurchase googlePlaySubscriptionPurchase, BillingProductList billingProductListWrapper, BooleanToggle finishStoreActivityRepository) {
        Intrinsics.checkNotNullParameter(mobileOperatorAbonamentPurchase, "mobileOperatorAbonamentPurchase");
        Intrinsics.checkNotNullParameter(googlePlayDisposablePurchase, "googlePlayDisposablePurchase");
        Intrinsics.checkNotNullParameter(googlePlaySubscriptionPurchase, "googlePlaySubscriptionPurchase");
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
        Intrinsics.checkNotNullParameter(finishStoreActivityRepository, "finishStoreActivityRepository");
        this.mobileOperatorPurchase = mobileOperatorAbonamentPurchase;
        this.googlePlayDisposablePurchase = googlePlayDisposablePurchase;
        this.googlePlaySubscriptionPurchase = googlePlaySubscriptionPurchase;
        this.billingProductList = billingProductListWrapper;
        this.finishStoreRepository = finishStoreActivityRepository;
        this.loading = new MutableValue<>();
        this.products = new MutableValue<>();


        this.finishEvent = new SingleLiveEvent<>();
        // Loading starts false, and products is true only when the product list already returns
        // non-null from getProducts.
        this.loading.postValue(false);
        mobileOperatorAbonamentPurchase.refreshMobileNetworkState();
        this.products.postValue(billingProductListWrapper.getProducts() != null);
        // Subscribing last means every field, including finishEvent, exists before an event can
        // arrive.
        observeFinishStore();
    }

    public final BillingStatusViewModel getMobileOperatorPurchase() {
        return this.mobileOperatorPurchase;
    }


    public final GooglePlaySubscriptionPurchase getGooglePlaySubscriptionPurchase() {
        return this.googlePlaySubscriptionPurchase;
    }

    public final LiveData<Boolean> getProducts() {
        return this.products;
    }

    /**
     * Forwards both flags unchanged to setActivationState; no state in this view model changes.
     */
    public final void purchaseMobileOperator(boolean activate, boolean pin) {
        this.mobileOperatorPurchase.setActivationState(activate, pin);
    }

    public final LicenseStateViewModel getGooglePlayDisposablePurchase() {
        return this.googlePlayDisposablePurchase;
    }

    public final SingleLiveEvent<Boolean> getFinishEvent() {
        return this.finishEvent;
    }

    public final void observeFinishStore() {
        // The lambda binds this view model as the target, so the static handler can post to its
        // finishEvent.
        Transformer4<Boolean, Unit> callback = b -> handleStoreFinish(this, b);
        this.finishStoreRepository.getObservable().subscribe(o -> invokeCallback(callback, o));
    }

    public static final Unit handleStoreFinish(StoreViewModel viewModel, Boolean event) {
        // areEqual also accepts a null event: null and false are ignored, and only true posts an
        // event.
        if (Intrinsics.areEqual(event, (Object) true)) {
            viewModel.finishEvent.postValue(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts the Transformer4 callback to the subscriber form and discards its Unit result.
     */
    public static final void invokeCallback(Transformer4 callback, Object value) {
        callback.invoke(value);
    }
}
