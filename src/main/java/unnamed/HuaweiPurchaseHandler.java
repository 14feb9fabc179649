/*
 * Handles the result of a Huawei IAP purchase activity. handlePurchaseResult matches the request
 * code, parses the returned Intent through the lazily obtained IapClient and dispatches on the
 * return code. A successful purchase has its signature checked. Kind 2 purchases are then recorded
 * with the license manager as HuaweiSubscription entries, while other kinds are consumed
 * asynchronously through consumeOwnedPurchase, whose success or failure is only logged. An
 * already-owned result triggers a subscription refresh, and cancellation and other failures are
 * only logged.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import android.content.Intent;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiPurchaseHandler {
    /**
     * Shared logger; every log call in this class reads it into a local and checks it for null
     * first.
     */
    public static final Logger4 logger = null;
    public static final Companion companion = new Companion(null);
    /**
     * The IapClient is created on the first getValue(), which only happens once a matching,
     * non-null result Intent arrives or a consume is started.
     */
    public final kotlin.Lazy<IapClient> iapClientProvider;
    /**
     * Only activity results carrying this request code are treated as purchase results; all others
     * are ignored with a false return.
     */
    public final int purchaseRequestCode;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HuaweiPurchaseHandler(kotlin.Lazy<? extends IapClient> iapClientProvider, int purchaseRequestCode) {
        Intrinsics.checkNotNullParameter(iapClientProvider, "iapClient");
        this.iapClientProvider = (kotlin.Lazy<IapClient>) iapClientProvider;
        this.purchaseRequestCode = purchaseRequestCode;
    }

    public final void reportPayFailed() {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("Pay failed");
        }
    }

    /**
     * Reached only for return code 0. It verifies the signed purchase JSON, then parses it into
     * InAppPurchaseData to decide between recording the purchase and consuming it.
     */
    public final void handlePurchaseSuccess(PurchaseResultInfo result) {
        try {
            SignatureVerifier signVerifier = new SignatureVerifier();
            String inAppPurchaseData = result.getInAppPurchaseData();
            Intrinsics.checkNotNullExpressionValue(inAppPurchaseData, "getInAppPurchaseData(...)");
            String inAppDataSignature = result.getInAppDataSignature();
            Intrinsics.checkNotNullExpressionValue(inAppDataSignature, "getInAppDataSignature(...)");
            boolean verify = signVerifier.verify(inAppPurchaseData, inAppDataSignature);
            if (verify) {
                InAppPurchaseData purchaseData = new InAppPurchaseData(result.getInAppPurchaseData());
                // Kind 2 purchases are not consumed; product id, token, time, the full signed JSON
                // and its signature go to the license manager under the HuaweiSubscription store
                // type.
                if (purchaseData.getKind() == 2) {
                    AppBase.getAppComponent().getLicenseManagerWrapper();
                    AppBase.getAppComponent().getLicenseManagerWrapper().recordEvent(purchaseData.getProductId(), purchaseData.getPurchaseToken(), purchaseData.getPurchaseTime(), result.getInAppPurchaseData(), result.getInAppDataSignature(), BillingProduct.StoreType.HuaweiSubscription);
                } else {
                    // Every other kind is consumed, passing the raw JSON on so consumePurchase can
                    // parse the purchase token from it again.
                    String inAppPurchaseData2 = result.getInAppPurchaseData();
                    Intrinsics.checkNotNullExpressionValue(inAppPurchaseData2, "getInAppPurchaseData(...)");
                    consumePurchase(inAppPurchaseData2);
                }
            } else {
                // When the signature does not verify, nothing is recorded or consumed; the outcome
                // is only logged.
                Logger4 logger2 = logger;
                if (logger2 != null) {
                    logger2.info("Pay successful,sign failed");
                }
            }
        } catch (Throwable t) {
            // Any failure, such as a JSONException from parsing the purchase data, is rethrown
            // unchanged and unchecked instead of being wrapped.
            throw sneakyThrow(t);
        }
    }

    public final void onAlreadyOwned() {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("you have owned the product");
        }
        // Owning the product already leads to a refresh of the subscription flow rather than a new
        // record.
        AppBase.getAppComponent().getSubscriptionPurchaseManager().getSubscriptionFlow().refreshSubscriptions();
    }

    public final void onUserCancel() {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("user cancel");
        }
    }

    /**
     * Returns true only for return code 0, even when signature verification then fails. A
     * mismatched request code, a null Intent, cancellation, already-owned and any other code all
     * return false.
     */
    public final boolean handlePurchaseResult(int requestCode, Intent data) {
        if (requestCode != this.purchaseRequestCode) {
            return false;
        }
        if (data == null) {
            Logger4 logger2 = logger;
            if (logger2 != null) {
                logger2.info("purchase error, empty intent");
            }
            reportPayFailed();
            return false;
        }
        // Parsing comes after the request-code and null checks, so unrelated results never cause
        // the IapClient to be created.
        PurchaseResultInfo purchaseResult = this.iapClientProvider.getValue().parsePurchaseResultInfoFromIntent(data);
        Logger4 logger3 = logger;
        if (logger3 != null) {
            logger3.info("error message: " + purchaseResult.getErrMsg());
        }
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("inn app purchase data: " + purchaseResult.getInAppPurchaseData());
        }
        Logger4 logger5 = logger;
        if (logger5 != null) {
            logger5.info("inn app signature: " + purchaseResult.getInAppDataSignature());
        }
        // Code 60000 goes to the cancel handler and 60051 to the already-owned handler; any
        // unlisted code is reported as a failed payment.
        switch (purchaseResult.getReturnCode()) {
            case 0:
                Intrinsics.checkNotNull(purchaseResult);
                handlePurchaseSuccess(purchaseResult);
                return true;
            case 60000:
                onUserCancel();
                return false;
            case 60051:
                onAlreadyOwned();
                return false;
            default:
                reportPayFailed();
                return false;
        }
    }

    /**
     * Returns as soon as the listeners are registered; the consume result arrives later on the
     * task and is only logged.
     */
    public final void consumePurchase(String purchaseData) {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("call consumeOwnedPurchase");
        }
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = createConsumeRequest(purchaseData);
        com.huawei.hmf.tasks.Task<ConsumeOwnedPurchaseResult> consumeTask = this.iapClientProvider.getValue().consumeOwnedPurchase(consumeOwnedPurchaseReq);
        // The listeners forward to static helpers that receive this handler explicitly.
        consumeTask.addOnSuccessListener((com.huawei.hmf.tasks.OnSuccessListener<ConsumeOwnedPurchaseResult>) result -> onConsumeSuccess(this, result));
        consumeTask.addOnFailureListener(e -> onConsumeFailure(this, e));
    }

    public static final void onConsumeSuccess(HuaweiPurchaseHandler sib, ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
        sib.logConsumeSuccess();
    }

    public final void logConsumeSuccess() {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("consumeOwnedPurchase success");
        }
    }

    public static final void onConsumeFailure(HuaweiPurchaseHandler sib, Exception e) {
        // Kotlin's checkNotNull throws if the task hands over a null exception.
        Intrinsics.checkNotNull(e);
        sib.logConsumeFailure(e);
    }

    public final void logConsumeFailure(Exception e) {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("consume failure " + e.getMessage());
        }
        // Only IapApiException carries a status and status code, so these details are logged just
        // for that type.
        if (e instanceof IapApiException) {
            Logger4 logger3 = logger;
            if (logger3 != null) {
                IapApiException exception = (IapApiException) e;
                Status status = exception.getStatus();
                int returnCode = exception.getStatusCode();
                logger3.info("consumeOwnedPurchase fail, status " + status + "returnCode: " + returnCode);
            }
        }
    }

    /**
     * If the JSON cannot be parsed, the exception is logged and the request is returned with no
     * purchase token set.
     */
    public final ConsumeOwnedPurchaseReq createConsumeRequest(String purchaseData) {
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(purchaseData);
            consumeOwnedPurchaseReq.setPurchaseToken(inAppPurchaseDataBean.getPurchaseToken());
        } catch (JSONException e) {
            Logger4 logger2 = logger;
            if (logger2 != null) {
                logger2.info("createConsumeOwnedPurchaseReq JSONExeption " + e);
            }
        }
        return consumeOwnedPurchaseReq;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
