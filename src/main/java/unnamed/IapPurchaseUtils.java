/*
 * Helpers over Huawei IAP purchase data: one picks the later of the purchase and resume times, the
 * other checks one purchase's signature with SignatureVerifier.
 */
package unnamed;

import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import kotlin.jvm.internal.Intrinsics;

public final class IapPurchaseUtils {
  public static final long latestPurchaseTime(InAppPurchaseData inAppPurchaseData) {
    if (inAppPurchaseData == null) {
      // A null purchase counts as time zero, so it comes before any positive time.
      return 0L;
    }
    return Math.max(inAppPurchaseData.getPurchaseTime(), inAppPurchaseData.getResumeTime());
  }

  public static final boolean verifyPurchaseSignature(OwnedPurchasesResult ownedPurchasesResult, String inAppPurchaseDataAsString) {
    Intrinsics.checkNotNull(ownedPurchasesResult, "ownedPurchasesResult");
    Intrinsics.checkNotNull(inAppPurchaseDataAsString, "inAppPurchaseDataAsString");
    // Data strings and signatures are parallel lists, and the string must be present because its
    // position picks the matching signature.
    int indexOf = ownedPurchasesResult.getInAppPurchaseDataList().indexOf(inAppPurchaseDataAsString);
    String signature = (String) ownedPurchasesResult.getInAppSignature().get(indexOf);
    SignatureVerifier verifier = new SignatureVerifier();
    Intrinsics.checkNotNull(signature);
    return verifier.verify(inAppPurchaseDataAsString, signature);
  }
}
