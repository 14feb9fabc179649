/*
 * Base view model that, during construction, asks a subclass to pick a billing product from the
 * premium, trial and trial-day arguments, then publishes whether a usable product exists and its
 * price title as observable values. Because findProduct is called from this constructor, a
 * subclass's override runs before that subclass's own fields are initialised. purchaseResult
 * carries availability, productTitle the price label, and purchaseClosed a one-shot signal fired
 * by markPurchased.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class BillingProductViewModel {
    public final MutableValue<Boolean> purchaseResult;
    public final MutableValue<String> productTitle;
    public final SingleLiveEvent<Boolean> purchaseClosed;
    public boolean isPremium;
    public boolean isTrial;
    public int trialDays;
    public BillingProductList billingProductListWrapper;
    public ResourceAccessor resourceProvider;

    public BillingProductViewModel(BillingProductList billingProductListWrapper, ResourceAccessor resourceProvider, boolean isPremium, boolean isTrial, int trialDays, int index) {
        // The three observables are created before findProduct runs, because showProduct and
        // showNoProduct post to them from within this constructor.
        this.purchaseResult = new MutableValue<Boolean>();
        this.productTitle = new MutableValue<String>();
        this.purchaseClosed = new SingleLiveEvent<Boolean>();
        BillingProduct product;
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.billingProductListWrapper = billingProductListWrapper;
        this.resourceProvider = resourceProvider;
        this.isPremium = isPremium;
        this.isTrial = isTrial;
        this.trialDays = trialDays;
        // A product is shown only if it exists and isEligible(index) holds. A missing or
        // non-matching product both post false.
        if ((product = this.findProduct(isPremium, isTrial, trialDays)) == null) {
            this.showNoProduct();
        } else if (product.isEligible(index)) {
            this.showProduct(product);
        } else {
            this.showNoProduct();
        }
    }

    public final void showProduct(BillingProduct product) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.purchaseResult.postValue(true);
        // The title is the product price, a space, then the currency_polish string. For example,
        // price "9,99" gives "9,99 " followed by that string.
        this.productTitle.postValue(product.getBundlePrice() + " " + this.resourceProvider.getString(R.string.currency_polish));
    }

    /**
     * Called from the constructor. A null return means no product and leads to showNoProduct.
     * Overrides must not rely on subclass fields, which are still unset at that point.
     */
    public abstract BillingProduct findProduct(boolean isPremium, boolean isTrial, int trialDays);

    public final LiveData<Boolean> getPurchaseResult() {
        return this.purchaseResult;
    }

    public final LiveData<String> getProductTitle() {
        return this.productTitle;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final LiveData<Boolean> getPurchaseClosed() {
        return this.purchaseClosed;
    }

    public final BillingProductList getBillingProductListWrapper() {
        return this.billingProductListWrapper;
    }

    /**
     * Posts true to the single-shot purchaseClosed event and always returns true.
     */
    public final boolean markPurchased() {
        this.purchaseClosed.postValue(true);
        return true;
    }

    public final int getTrialDays() {
        return this.trialDays;
    }

    public final boolean isTrial() {
        return this.isTrial;
    }

    public final ResourceAccessor getResourceProvider() {
        return this.resourceProvider;
    }

    /**
     * Posts false only; productTitle is left untouched.
     */
    public final void showNoProduct() {
        this.purchaseResult.postValue(false);
    }
}
