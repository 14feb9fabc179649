package unnamed;

import android.content.Context;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.billing.sms.IntegratorPurchaseConst;

/**
 * The operator billing account of this device: the premium number the SMS go to, whether the
 * licence is a trial or a running subscription, and the service code the subscription was given.
 */
public class Account {

    private static final String KEY_SERVICE_CODE = "AM_SMS_ACCOUNT_SERVICE_CODE";

    private final Context context;

    private Account(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Account getInstance(Context context) {
        return new Account(context);
    }

    /**
     * True when answering the operator's order costs money: the subscription of the current product
     * has a price.
     */
    public static boolean isPaymentRequired() {
        BillingConfig offer = BillingConfig.createDefault();
        return !offer.getPrice(true).isEmpty();
    }

    public String getPhoneNumber() {
        return IntegratorPurchaseConst.getPremiumSmsNumber();
    }

    public boolean isTrial() {
        return LicenseManager.getOrCreateInstance().isLicenseTrial();
    }

    /** The subscription of the current product was bought and is not stopped. */
    public boolean isSubscribed() {
        String productKey = BillingManager.getInstance(context).getProductKey();
        return PurchaseProcess.forProduct(context, productKey).isSubscriptionActive();
    }

    /** Keeps the service code the operator gave the subscription on this device. */
    public void setDevice(String serviceCode) {
        PreferenceStore2.putValue(KEY_SERVICE_CODE, serviceCode);
    }
}
