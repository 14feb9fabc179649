/*
 * Starts an in-app purchase through the Huawei IAP client. launchPurchase builds a request for the
 * product and price type, calls createPurchaseIntent and registers listeners on the returned task.
 * On success, a Status that has a resolution is started for a result on the given activity with
 * the stored request code. On failure the exception is logged, and for IapApiException its status
 * code is logged too. The client is resolved lazily on the first launch.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiPurchaseLauncher {
    /**
     * Passed to startResolutionForResult, so the activity's result callback can recognize results
     * from this flow by this code.
     */
    public final int requestCode;
    /**
     * May be null, so every log call below checks it first.
     */
    public final Logger4 logger;
    public final kotlin.Lazy<IapClient> clientLazy;

    public HuaweiPurchaseLauncher(
            kotlin.Lazy<? extends IapClient> iapClient,
            int requestCode) {
        Intrinsics.checkNotNullParameter(iapClient, "iapClient");
        clientLazy = (kotlin.Lazy<IapClient>) iapClient;
        this.requestCode = requestCode;
        logger = null;
    }

    public final void launchPurchase(Activity activity, String productId, int priceType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(productId, "productId");
        if (logger != null) {
            logger.info("call createPurchaseIntent");
        }
        // clientLazy.getValue() creates the client on the first purchase and reuses it on later
        // ones.
        com.huawei.hmf.tasks.Task<PurchaseIntentResult> task = clientLazy.getValue().createPurchaseIntent(buildPurchaseIntentRequest(priceType, productId));
        Intrinsics.checkNotNullExpressionValue(task, "createPurchaseIntent(...)");
        // Both listeners route through the static bridge methods, which forward to the instance
        // handlers.
        task.addOnSuccessListener(
                (com.huawei.hmf.tasks.OnSuccessListener<PurchaseIntentResult>) result -> {
                    HuaweiPurchaseLauncher.onPurchaseSuccess(HuaweiPurchaseLauncher.this, activity, result);
                });
        task.addOnFailureListener(e -> onPurchaseFailure(HuaweiPurchaseLauncher.this, e));
    }

    public final PurchaseIntentReq buildPurchaseIntentRequest(int priceType,
                                                              String productId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        // Every request carries the same fixed developer payload string.
        req.setDeveloperPayload("developerPayloadID");
        return req;
    }

    public static final void onPurchaseSuccess(HuaweiPurchaseLauncher this$0, Activity activity, PurchaseIntentResult result) {
        this$0.handleResult(result, activity);
    }

    public static final void onPurchaseFailure(HuaweiPurchaseLauncher this$0, Exception e) {
        this$0.logFailure(e);
    }

    public final void logFailure(Exception e) {
        if (logger != null) {
            logger.info("onFailure %{e.message}");
        }

        if (e instanceof IapApiException) {
            int returnCode = ((IapApiException) e).getStatusCode();
            if (logger != null) {
                logger.info("createPurchaseIntent, returnCode: " + returnCode);
            }
        }
    }

    public final void handleResult(PurchaseIntentResult result, Activity activity) {
        if (logger != null) {
            logger.info("createPurchaseIntent, onSuccess");
        }

        // A null result ends the flow with only a log line.
        if (result == null) {
            if (logger != null) {
                logger.info("result is null");
            }
            return;
        }

        Status status = result.getStatus();
        // Only a status offering a resolution launches its intent. A failure to send that intent
        // is logged and not rethrown.
        if (status != null && status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                if (logger != null) {
                    logger.info("exception " + e.getMessage());
                }
            }
            return;
        }

        // Reached when the status is null or has no resolution, and nothing is launched in either
        // case.
        if (logger != null) {
            logger.info("status is null");
        }
    }
}
