/*
 * Gives a device-bound key for one product: the uppercase hex MD5 of "productId:deviceId",
 * computed on first use and then read back from the preferences under a per-product name.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import pl.galnovex.common.AppBase;

/**
 * The key of this product on this device (hex digits), made from the product id and the device
 * id and kept in the preferences once made.
 */
public final class ProductKeyHolder {

    private final Context context;
    private final String productId;

    public ProductKeyHolder(Context context, String productId) {
        this.context = context;
        this.productId = productId;
    }

    /**
     * Synchronized so that reading and storing the key happen as one step on concurrent calls.
     * After the first store, the stored value is returned even if the device id later changes.
     */
    public synchronized String getKey() {
        String prefKey = "amProductKey_" + productId;
        String key = PreferenceStore2.getPreferences().getString(prefKey, null);
        if (key == null) {
            key = md5Hex(productId + ":" + AppBase.getAutomapaDeviceId());
            PreferenceStore2.putValue(prefKey, key);
        }
        return key;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // A digest has 16 bytes, giving 32 characters; Formatter prints negative bytes
            // unsigned, so the byte -1 becomes "FF".
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}
