package unnamed;

/**
 * Which stores the product list may offer: Google Play, Huawei AppGallery.
 */
public interface BillingSettings {

    boolean isGooglePlayEnabled();

    boolean isHuaweiEnabled();
}
