// Stand-in for the HMS IAP IapClient (not served): the in-app purchase calls the code makes.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

/**
 * Unlike the real IapClient, this declares only five calls; isEnvReady and
 * obtainOwnedPurchaseRecord, for example, are absent.
 */
public interface IapClient {
    Task<ProductInfoResult> obtainProductInfo(ProductInfoReq request);

    Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request);

    Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request);

    Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq request);

    PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data);
}
