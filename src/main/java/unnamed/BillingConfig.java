package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.billing.BillingProduct;
import pl.galnovex.common.billing.sms.IntegratorPurchaseConst;

/**
 * An SMS offer with the lookups that build it: from the SMS products the server lists
 * (BillingProduct.getProducts), from a bundle, or the default one for the current product.
 */
public class BillingConfig extends BillingOffer {

    public BillingConfig(String productId, int days, String price, String smsNumber, boolean trial) {
        super(productId, days, price, smsNumber, trial);
    }

    public static BillingConfig createOffer(String productKey, int days) {
        return createOffer(productKey, false, days);
    }

    /**
     * The listed SMS product of that map type and period, or null when the products are not loaded
     * yet or none matches.
     */
    public static BillingConfig createOffer(String productKey, boolean trial, int days) {
        List<BillingProduct> products = BillingProduct.getProducts();
        if (TextUtils.isEmpty(productKey) || products == null) {
            return null;
        }
        for (BillingProduct product : products) {
            if (product instanceof IntegratorBillingProduct && product.getDays() == days
                    && productKey.equalsIgnoreCase(product.getCountryCode())) {
                return new BillingConfig(product.getCountryCode(), days, product.getBundlePrice(),
                        ((IntegratorBillingProduct) product).getSmsNumber(), trial);
            }
        }
        return null;
    }

    /**
     * The long offer of the current product; without a listed price it still names the product,
     * the period and the premium number.
     */
    public static BillingConfig createDefault() {
        String productKey = BillingManager.getInstance(AppBase.getAppCtx()).getProductKey().toLowerCase(Locale.US);
        BillingConfig offer = createOffer(productKey, LONG_PERIOD);
        return offer != null ? offer
                : new BillingConfig(productKey, LONG_PERIOD, null, IntegratorPurchaseConst.getPremiumSmsNumber(), false);
    }

    public static BillingConfig fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return new BillingConfig(bundle.getString(BillingProduct.keyType), bundle.getInt(BillingProduct.keyDays),
                bundle.getString(BillingProduct.keyBundlePrice), bundle.getString(KEY_SMS_NUMBER, IntegratorPurchaseConst.getPremiumSmsNumber()),
                bundle.getBoolean(KEY_TRIAL));
    }

    public String getProductId() {
        return productId;
    }

    public int getDays() {
        return days;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public boolean isTrial() {
        return trial;
    }

    /**
     * The price as the server gave it, or for display with two decimals in the user's locale; ""
     * when no price is known.
     */
    public String getPrice(boolean raw) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        if (raw) {
            return price;
        }
        try {
            return String.format(Locale.getDefault(), "%.2f", Double.parseDouble(price.replace(',', '.')));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The text of the order SMS: the map type and period, e.g. "PL30", then the device id. */
    public String getOrderText(String deviceId) {
        String key = productId.toUpperCase(Locale.US) + days;
        return TextUtils.isEmpty(deviceId) ? key : key + " " + deviceId;
    }

    /** The text of the SMS that stops the subscription, e.g. "STOP PL30". */
    public String getStopText() {
        return "STOP " + productId.toUpperCase(Locale.US) + days;
    }
}
