/*
 * Store-screen view model that holds three purchase models: a mobile operator purchase, a one-time
 * Google Play purchase and a Google Play subscription purchase. It exposes them through getters
 * and reacts to settings toggles. Enabling everything sets the enabled flag on the one-time
 * purchase, the subscription purchase and the subscription purchase's four options. Each
 * single-option toggle changes only that option's active flag and leaves its enabled flag
 * untouched.
 */
package pl.galnovex.common.settings.buyUpdate.store.model;

import unnamed.GooglePlaySubscriptionPurchase;
import unnamed.MobileOperatorAbonamentPurchase;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseViewModel;
import unnamed.SettingsToggleListener;
import unnamed.GooglePlayDisposablePurchase;

public final class StoreActivityViewModel extends BaseViewModel implements SettingsToggleListener{


    private MobileOperatorAbonamentPurchase mobileOperatorPurchase;
    private GooglePlayDisposablePurchase googlePlayDisposablePurchase;
    private GooglePlaySubscriptionPurchase googlePlaySubscriptionPurchase;


    public StoreActivityViewModel(MobileOperatorAbonamentPurchase mobileOperatorPurchase, GooglePlayDisposablePurchase googlePlayDisposablePurchase, GooglePlaySubscriptionPurchase googlePlaySubscriptionPurchase) {
        super();
        Intrinsics.checkParameterIsNotNull(mobileOperatorPurchase, "mobileOperatorAbonamentPurchase");
        Intrinsics.checkParameterIsNotNull(googlePlayDisposablePurchase, "googlePlayDisposablePurchase");
        Intrinsics.checkParameterIsNotNull(googlePlaySubscriptionPurchase, "googlePlaySubscriptionPurchase");
        this.mobileOperatorPurchase = mobileOperatorPurchase;
        this.googlePlayDisposablePurchase = googlePlayDisposablePurchase;
        this.googlePlaySubscriptionPurchase = googlePlaySubscriptionPurchase;


        // Only the mobile operator purchase is initialized here, and only after all three fields
        // are assigned.
        this.mobileOperatorPurchase.initialize();

    }



    public final void setMobileOperatorAbonament(boolean enable, boolean myAccountGiven) {
        // Both flags are passed straight through to the mobile operator purchase.
        this.mobileOperatorPurchase.setEnabled( enable,  myAccountGiven);
    }


    public final MobileOperatorAbonamentPurchase getMobileOperatorPurchase() {
        return this.mobileOperatorPurchase;
    }

    public final GooglePlayDisposablePurchase getGooglePlayDisposablePurchase() {
        return this.googlePlayDisposablePurchase;
    }

    public final GooglePlaySubscriptionPurchase getGooglePlaySubscriptionPurchase() {
        return this.googlePlaySubscriptionPurchase;
    }

    @Override
    public void setAllPurchasesEnabled(boolean enable) {
        // Only the two Google Play purchases and their options are affected; the mobile operator
        // purchase keeps its state.
        googlePlayDisposablePurchase.setEnabled(enable);
        googlePlaySubscriptionPurchase.setEnabled(enable);
        // Each of the four subscription options receives the same enabled value as its parent
        // purchase.
        googlePlaySubscriptionPurchase.getDisposablePurchaseOption().setEnabled(enable);
        googlePlaySubscriptionPurchase.getSubscriptionPurchaseOption().setEnabled(enable);
        googlePlaySubscriptionPurchase.getSubscriptionOption().setEnabled(enable);
        googlePlaySubscriptionPurchase.getPurchaseOption().setEnabled(enable);
    }

    @Override
    public void setDisposablePurchaseEnabled(boolean enable) {
        // Changes the active flag, a property separate from the enabled flag set in
        // setAllPurchasesEnabled.
        googlePlaySubscriptionPurchase.getDisposablePurchaseOption().setActive(enable);
    }

    @Override
    public void setSubscriptionPurchaseEnabled(boolean enable) {
        googlePlaySubscriptionPurchase.getSubscriptionPurchaseOption().setActive(enable);
    }

    @Override
    public void setSubscriptionEnabled(boolean enable) {
        googlePlaySubscriptionPurchase.getSubscriptionOption().setActive(enable);
    }

    @Override
    public void setPurchaseOptionEnabled(boolean enable) {
        googlePlaySubscriptionPurchase.getPurchaseOption().setActive(enable);
    }
}
