package unnamed;

import android.content.Context;

import pl.galnovex.common.billing.BillingProduct;

/**
 * The SMS billing's view of the licence: which product (map type) is bought, and how the licence
 * registration stands.
 */
public class BillingManager {

    private static BillingManager instance;

    private final Context context;

    private BillingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    /** The map type the licence is for: "PL" or "EU". */
    public String getProductKey() {
        return LicenseManager.getRegionCode();
    }

    public BillingStatus getStatus() {
        LicenseManager manager = LicenseManager.getOrCreateInstance();
        LicenseManager.LicenseInfo license = manager.licenseInfo;
        return new BillingStatus(license != null ? license.getNumber() : null, manager.isLicenseValid(),
                license != null && !license.isTrial(), getLicenseCode());
    }

    /**
     * The error code the licence server gave at the last registration ("01": a licence for another
     * platform), 0 when it gave none.
     */
    public int getLicenseCode() {
        LicenseManager.CurrentLicense license = LicenseManager.getOrCreateInstance().licenseInfo;
        String code = license != null ? license.properties.get("ER") : null;
        try {
            return code != null ? Integer.parseInt(code) : 0;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A Google Play one-time product: once the licence server registered it, the purchase is consumed. */
    public boolean ownsProduct(String productId) {
        BillingProduct product = BillingProduct.findByCode(productId);
        return product != null && product.getStoreTypeValue().isDisposable();
    }

    public static boolean isValidLicense(String license) {
        return LicenseManager.isValidNumber(license);
    }
}
