/*
 * Presents billing and mobile-network state to observers through LiveData fields, built from a
 * product list and a network object passed to the constructor. The constructor creates every
 * LiveData and then runs refreshEnabledState and refreshMobileNetworkState, so observers get
 * initial values. Later, setActivationState stores the activation and trial flags and republishes
 * country names and flags. updateFlags derives the boolean outputs, including inverted copies,
 * from those flags and the products. All updates use postValue, so values reach the LiveData
 * asynchronously rather than during the call, and the request methods fire one-shot events chosen
 * by the stored flags.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

import pl.galnovex.common.billing.BillingProduct;

public final class BillingStatusViewModel {

    /**
     * Both start false and are set by setActivationState. requestTrial, requestActivation and
     * updateFlags read them.
     */
    public boolean trialMode;
    /**
     * toggleEnabled sets this to true, and nothing in this class resets it.
     */
    public boolean userToggled;
    public boolean activated;
    public final BillingProductList billingProducts;
    public final PlaybackInfo mobileNetwork;
    public final MutableLiveData<Boolean> enabledState;
    public final MutableLiveData<Boolean> canPurchase;
    public final MutableLiveData<Boolean> firstCountryEnabled;
    public final MutableLiveData<Boolean> secondCountryEnabled;
    public final MutableLiveData<String> mobileNetworkName;
    public final MutableLiveData<String> firstCountryName;
    public final MutableLiveData<String> secondCountryName;
    public final MutableLiveData<Boolean> notActivated;
    public final MutableLiveData<Boolean> notTrial;
    public final MutableLiveData<Boolean> activated2;
    public final MutableLiveData<Boolean> trial;
    public final SingleLiveEvent<Boolean> showActivateEvent;
    public final SingleLiveEvent<Boolean> showActivatedEvent;
    public final SingleLiveEvent<Boolean> showNotTrialEvent;
    public final SingleLiveEvent<Boolean> showTrialEvent;
    public final MutableLiveData<Boolean> purchaseAllowed;

    /**
     * Chooses one of two one-shot events by trialMode and always returns true.
     */
    public final boolean requestTrial() {
        if (trialMode) {
            showTrialEvent.postValue(true);
        } else {
            showNotTrialEvent.postValue(true);
        }
        return true;
    }

    /**
     * Posts showActivatedEvent when activated is already set, else showActivateEvent, and always
     * returns true.
     */
    public final boolean requestActivation() {
        if (activated) {
            showActivatedEvent.postValue(true);
        } else {
            showActivateEvent.postValue(true);
        }
        return true;
    }

    public BillingStatusViewModel(BillingProductList billingProductListWrapper, PlaybackInfo mobileNetworkWrapper) {
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
        Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
        this.billingProducts = billingProductListWrapper;
        this.mobileNetwork = mobileNetworkWrapper;
        this.enabledState = new MutableLiveData<>();
        this.canPurchase = new MutableLiveData<>();
        MutableLiveData<Boolean> firstCountryEnabled = new MutableLiveData<>();
        this.firstCountryEnabled = firstCountryEnabled;
        MutableLiveData<Boolean> secondCountryEnabled = new MutableLiveData<>();
        this.secondCountryEnabled = secondCountryEnabled;
        this.mobileNetworkName = new MutableLiveData<>();
        this.firstCountryName = new MutableLiveData<>();
        this.secondCountryName = new MutableLiveData<>();
        this.notActivated = new MutableLiveData<>();
        this.notTrial = new MutableLiveData<>();
        this.activated2 = new MutableLiveData<>();
        this.trial = new MutableLiveData<>();
        this.showActivateEvent = new SingleLiveEvent<>();
        this.showActivatedEvent = new SingleLiveEvent<>();
        this.showNotTrialEvent = new SingleLiveEvent<>();
        this.showTrialEvent = new SingleLiveEvent<>();
        this.purchaseAllowed = new MutableLiveData<>();
        // These calls post to the LiveData fields, so they must come after every field above is
        // created; calling them earlier would dereference null fields.
        refreshEnabledState();
        refreshMobileNetworkState();
    }

    public final LiveData<String> getMobileNetworkName() {
        return this.mobileNetworkName;
    }

    public final LiveData<String> getFirstCountryName() {
        return this.firstCountryName;
    }

    public final LiveData<Boolean> getFirstCountryEnabled() {
        return this.firstCountryEnabled;
    }

    public final LiveData<String> getSecondCountryName() {
        return this.secondCountryName;
    }

    public final LiveData<Boolean> getSecondCountryEnabled() {
        return this.secondCountryEnabled;
    }

    public final LiveData<Boolean> getEnabledState() {
        return this.enabledState;
    }

    public final LiveData<Boolean> getCanPurchase() {
        return this.canPurchase;
    }

    public final LiveData<Boolean> getNotActivated() {
        return this.notActivated;
    }

    public final LiveData<Boolean> getNotTrial() {
        return this.notTrial;
    }

    public final LiveData<Boolean> getActivated() {
        return this.activated2;
    }

    public final LiveData<Boolean> getTrial() {
        return this.trial;
    }

    public final LiveData<Boolean> getShowActivateEvent() {
        return this.showActivateEvent;
    }

    public final LiveData<Boolean> getShowNotTrialEvent() {
        return this.showNotTrialEvent;
    }

    public final LiveData<Boolean> getPurchaseAllowed() {
        return this.purchaseAllowed;
    }

    /**
     * Needs enabledState to already hold a non-null value, or checkNotNull throws. The constructor
     * fills it by postValue, so that value must have been delivered first. The negation is posted
     * too, so a second toggle before delivery reads the old value and posts the same result.
     */
    public final boolean toggleEnabled() {
        this.userToggled = true;
        MutableLiveData<Boolean> mutableLiveValue = this.enabledState;
        Boolean value = mutableLiveValue.getValue();
        Intrinsics.checkNotNull(value);
        mutableLiveValue.postValue(!value);
        return true;
    }

    /**
     * Stores both flags first because updateFlags reads them. Unlike refreshMobileNetworkState,
     * this refreshes country names whether or not the network is ready.
     */
    public final void setActivationState(boolean activated, boolean trialMode) {
        this.activated = activated;
        this.trialMode = trialMode;
        updateCountryNames();
        updateFlags();
    }

    public final void refreshEnabledState() {
        // The enabled state is the product list's enabled flag.
        boolean enabled = BillingProduct.isEnabled();
        // purchaseAllowed is updated only here, while canPurchase gets the same check from
        // updateFlags.
        enabledState.postValue(enabled);
        purchaseAllowed.postValue(isPurchaseAllowed());
    }

    /**
     * Purchasing needs both a supported operator network and purchasable products. If either is
     * false, the result is false.
     */
    public final boolean isPurchaseAllowed() {
        return mobileNetwork.isReady() && billingProducts.hasActivePlan();
    }

    /**
     * The network name and country names are refreshed only on a supported operator network.
     * The flags are always refreshed.
     */
    public final void refreshMobileNetworkState() {
        if (mobileNetwork.isReady()) {
            mobileNetworkName.postValue(mobileNetwork.getDescription());
            updateCountryNames();
        }
        updateFlags();
    }

    /**
     * Posts the country codes of the default and promoted products. A missing product or a null
     * code posts an empty string, so these two never receive null from here.
     */
    public final void updateCountryNames() {
        MutableLiveData<String> mutableLiveValue = firstCountryName;
        BillingProduct firstProduct = billingProducts.getDefaultProduct();
        String firstName = firstProduct != null ? firstProduct.getCountryCode() : null;
        mutableLiveValue.postValue(firstName != null ? firstName : "");
        MutableLiveData<String> mutableLiveValue2 = secondCountryName;
        BillingProduct secondProduct = billingProducts.getPromotedProduct();
        String secondName = secondProduct != null ? secondProduct.getCountryCode() : null;
        mutableLiveValue2.postValue(secondName != null ? secondName : "");
    }

    /**
     * Posts each product's isEligible(0) result, or null when that product is missing, then the
     * purchase check and the flags with their negations. For example, activated true and trialMode
     * false posts activated2 true, notActivated false, trial false and notTrial true.
     */
    public final void updateFlags() {
        MutableLiveData<Boolean> firstCountryEnabled = this.firstCountryEnabled;
        BillingProduct firstProduct = this.billingProducts.getDefaultProduct();
        firstCountryEnabled.postValue(firstProduct != null ? Boolean.valueOf(firstProduct.isEligible(0)) : null);
        MutableLiveData<Boolean> secondCountryEnabled = this.secondCountryEnabled;
        BillingProduct secondProduct = this.billingProducts.getPromotedProduct();
        secondCountryEnabled.postValue(secondProduct != null ? Boolean.valueOf(secondProduct.isEligible(0)) : null);
        this.canPurchase.postValue(isPurchaseAllowed());
        this.activated2.postValue(this.activated);
        this.trial.postValue(this.trialMode);
        this.notActivated.postValue(!this.activated);
        this.notTrial.postValue(!this.trialMode);
    }
}
