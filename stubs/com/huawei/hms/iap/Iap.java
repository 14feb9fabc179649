// Stand-in for the HMS IAP entry point (not served). No HUAWEI ID is signed in here, so, as the
// real IAP does then, every call fails with ORDER_HWID_NOT_LOGIN: nothing is paid or owned.
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public final class Iap {
    private static final int ORDER_HWID_NOT_LOGIN = 60050;
    private static final String NOT_SIGNED_IN = "HUAWEI ID not signed in";

    public static IapClient getIapClient(Context context) {
        return new NotSignedInClient();
    }

    private static final class NotSignedInClient implements IapClient {
        private static <T> Task<T> notSignedIn() {
            return Tasks.fromException(new IapApiException(new Status(ORDER_HWID_NOT_LOGIN, NOT_SIGNED_IN)));
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq request) {
            return notSignedIn();
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request) {
            return notSignedIn();
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request) {
            return notSignedIn();
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq request) {
            return notSignedIn();
        }

        // No purchase screen ever ran, so whatever came back holds no purchase.
        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            return new PurchaseResultInfo(ORDER_HWID_NOT_LOGIN, NOT_SIGNED_IN, null, null);
        }
    }
}
