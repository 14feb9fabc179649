package unnamed;

import android.os.Bundle;

import pl.galnovex.common.billing.BillingProduct;

/**
 * An SMS subscription offer: the product (map type, e.g. "pl"), its period in days, its price and
 * the premium number the order SMS goes to. It travels between screens as a bundle with the keys of
 * BillingProduct.toBundle.
 */
public class BillingOffer {

    public static final int SHORT_PERIOD = 7;
    public static final int LONG_PERIOD = 30;

    public static final String KEY_SMS_NUMBER = "smsNumber";
    public static final String KEY_TRIAL = "trial";

    protected final String productId;
    protected final int days;
    protected final String price;
    protected final String smsNumber;
    protected final boolean trial;

    public BillingOffer(String productId, int days, String price, String smsNumber, boolean trial) {
        this.productId = productId;
        this.days = days;
        this.price = price;
        this.smsNumber = smsNumber;
        this.trial = trial;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BillingProduct.keyDays, days);
        bundle.putString(BillingProduct.keyType, productId);
        bundle.putByte(BillingProduct.keyStoreType, BillingProduct.StoreType.SMS.getValue());
        bundle.putString(BillingProduct.keyBundlePrice, price);
        bundle.putString(KEY_SMS_NUMBER, smsNumber);
        bundle.putBoolean(KEY_TRIAL, trial);
        return bundle;
    }
}
