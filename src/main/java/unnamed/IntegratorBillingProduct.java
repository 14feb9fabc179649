package unnamed;

import android.os.Bundle;

import java.util.Locale;

import pl.galnovex.common.billing.BillingProduct;
import pl.galnovex.common.billing.sms.IntegratorPurchaseConst;

/**
 * A subscription bought by premium SMS through a mobile operator: its code is the map type and
 * period (e.g. "PL30", as the operator's SMS name it) and the order goes to its premium number.
 */
public class IntegratorBillingProduct extends BillingProduct {

    private final String smsNumber;

    public IntegratorBillingProduct(StoreType storeType, String countryCode, int days, String bundlePrice, String smsNumber) {
        super(storeType, countryCode, days, bundlePrice);
        this.smsNumber = smsNumber;
    }

    /** The product a bundle made by toBundle describes, or null for a null bundle. */
    public static IntegratorBillingProduct parseBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return new IntegratorBillingProduct(StoreType.SMS, bundle.getString(keyType), bundle.getInt(keyDays),
                bundle.getString(keyBundlePrice), IntegratorPurchaseConst.getPremiumSmsNumber());
    }

    @Override
    public String getProductCode() {
        return getCountryCode().toUpperCase(Locale.US) + getDays();
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
