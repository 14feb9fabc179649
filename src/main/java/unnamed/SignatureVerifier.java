package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
 * Checks a Huawei IAP purchase: the purchase data must carry the store's signature (SHA256withRSA,
 * by the app's IAP public key from the string resource huawei_iap_public_key). Without a key
 * nothing verifies, so no purchase counts.
 */
public final class SignatureVerifier {

    public boolean verify(String content, String sign) {
        String publicKey = AppBase.getStringByResId(R.string.huawei_iap_public_key);
        if (TextUtils.isEmpty(publicKey) || content == null || TextUtils.isEmpty(sign)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA256WithRSA");
            check.initVerify(key);
            check.update(content.getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
