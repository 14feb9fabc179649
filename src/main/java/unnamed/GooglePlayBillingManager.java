/*
 * Checks Google Play for an in-app purchase of one product and consumes it. verifyAndConsume marks
 * the purchase state as verifying on the license server. Once the billing client is ready, it
 * queries the owned in-app purchases and passes the token of the first purchase that contains the
 * product to consumeIfToken. A found token is consumed through a second call that also waits for
 * the client, and only a successful consume marks the token consumed and hands the request to the
 * license manager. The static helpers take the manager explicitly and serve as the bodies of the
 * lambdas passed to the billing client and executeWhenReady.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class GooglePlayBillingManager {

    public static final Companion Companion = new Companion();

    public static final Logger5 logger = null;

    /**
     * Provides the billing client and executeWhenReady, which defers each query and consume until
     * the client can take it.
     */
    public final BillingClientWrapper api;

    public final GooglePlayPurchaseState purchaseState;

    /**
     * Receives the request only after a consume reports success.
     */
    public final LicenseManagerWrapper licenseManager;

    public GooglePlayBillingManager(BillingClientWrapper api, GooglePlayPurchaseState purchaseState, LicenseManagerWrapper licenseManager) {
        Intrinsics.checkNotNullParameter(api, "googlePlayApi");
        Intrinsics.checkNotNullParameter(purchaseState, "googlePlayPurchaseState");
        Intrinsics.checkNotNullParameter(licenseManager, "licenseManagerWrapper");
        this.api = api;
        this.purchaseState = purchaseState;
        this.licenseManager = licenseManager;
    }

    public static final void onPurchasesQueried(GooglePlayBillingManager manager, String id, Function1<? super String, Unit> callback, BillingResult res, List purchases) {
        Intrinsics.checkNotNullParameter(res, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        manager.onPurchasesResult(id, res, purchases, callback);
    }

    public static final Unit queryInAppPurchasesTask(GooglePlayBillingManager manager, PurchasesResponseListener listener) {
        manager.queryInAppPurchases(listener);
        return Unit.INSTANCE;
    }

    /**
     * The token reported by the consume response is ignored; the token captured when the consume
     * started is the one marked consumed.
     */
    public static final void onConsumed(GooglePlayBillingManager manager, String token, ServerRegistrationClient.RequestParams request, BillingResult res, String s) {
        Intrinsics.checkNotNullParameter(res, "billingResult");
        Intrinsics.checkNotNullParameter(s, "<unused var>");
        manager.handleConsumeResult(res, token, request);
    }

    /**
     * A null token means the query failed or no purchase held the product, so nothing is consumed
     * and the license manager is left untouched.
     */
    public static final Unit consumeIfToken(GooglePlayBillingManager manager, ServerRegistrationClient.RequestParams request, String token) {
        if (token == null) {
            if (logger != null) {
                logger.info("token is null, not consume");
            }
        } else {
            manager.consumePurchase(token, request);
        }
        return Unit.INSTANCE;
    }

    public static final Unit consumeAsync(GooglePlayBillingManager manager, ConsumeParams params, String token, ServerRegistrationClient.RequestParams request) {
        manager.consumeInternal(params, token, request);
        return Unit.INSTANCE;
    }

    /**
     * Only the "inapp" product type is queried, so subscriptions never reach onPurchasesResult.
     */
    public final void queryInAppPurchases(PurchasesResponseListener callback) {
        api.getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build(),
                callback);
    }

    public final void consumePurchase(String purchaseToken, ServerRegistrationClient.RequestParams request) {
        if (logger != null) {
            logger.info("begin consume purchase of " + purchaseToken);
        }
        // The params are built right away, but the consume itself runs only when executeWhenReady
        // invokes the lambda.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        api.executeWhenReady(() -> {
            return consumeAsync(GooglePlayBillingManager.this, params, purchaseToken, request);
        });
    }

    public final void handleConsumeResult(BillingResult res, String token, ServerRegistrationClient.RequestParams request) {
        int responseCode = res.getResponseCode();
        // Response code 0 is the billing library's OK code. Any other code is only logged, and the
        // purchase state stays as verifyAndConsume left it.
        if (responseCode == 0) {
            if (logger != null) {
                logger.info("consume purchase is success");
            }
            // The token is marked consumed before the request is handed to the license manager.
            purchaseState.markConsumed(token);
            licenseManager.setRouteOptions(request);
            return;
        }
        if (logger != null) {
            logger.info("consume purchase is fail, code is: " + res.getResponseCode());
        }
    }

    public final void verifyAndConsume(ServerRegistrationClient.RequestParams query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // The state is set before the asynchronous query starts, so it reads as verifying even
        // while the lookup and consume are still pending.
        purchaseState.setPurchaseState(GooglePlayPurchaseState.PurchaseState.VERIFY_ON_LICENSE_SERVER, null, null);
        // The request's deviceKey is used as the product id that purchases are matched against.
        String productId = query.deviceKey;
        Intrinsics.checkNotNullExpressionValue(productId, "productId");
        queryPurchasesForProduct(productId, (token) -> {
            return consumeIfToken(GooglePlayBillingManager.this, query, token);
        });
    }

    public final void queryPurchasesForProduct(String productId, Function1<? super String, Unit> callback) {
        PurchasesResponseListener listener = (res, purchases) -> {
            onPurchasesQueried(GooglePlayBillingManager.this, productId, callback, res, purchases);
        };
        api.executeWhenReady(() -> {
            return queryInAppPurchasesTask(GooglePlayBillingManager.this, listener);
        });
    }

    public final void consumeInternal(ConsumeParams params, String token, ServerRegistrationClient.RequestParams request) {
        api.getBillingClient().consumeAsync(params, (result, purchaseToken) -> {
            onConsumed(GooglePlayBillingManager.this, token, request, result, purchaseToken);
        });
    }

    /**
     * Always calls the callback exactly once: with null on a non-zero response code, otherwise
     * with the first matching token or null.
     */
    public final void onPurchasesResult(String productId, BillingResult result, List<Purchase> purchases, Function1<? super String, Unit> callback) {
        if (logger != null) {
            logger.info("queryPurchases result is: " + result.getResponseCode());
        }
        if (result.getResponseCode() != 0) {
            if (logger != null) {
                logger.info("wrong response code for getPurchases: code is " + result.getResponseCode() + " should be: 0");
            }
            callback.invoke(null);
            return;
        }
        if (logger != null) {
            logger.info("--- get purchases from remote server ---");
        }
        // Logs the raw JSON of every returned purchase before any matching is done.
        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            Purchase purchaseItem = (Purchase) it.next();
            if (logger != null) {
                logger.info("[" + purchaseItem.getOriginalJson() + "]");
            }
        }
        if (logger != null) {
            logger.info("--- get purchases from remote server ---");
        }
        // first purchase that contains the requested product
        Iterator it2 = purchases.iterator();
        Object p;
        while (true) {
            String matchedProduct;
            if (!it2.hasNext()) {
                p = null;
                break;
            }
            p = it2.next();
            // Given purchases A with products {x, y} and B with {z}, and productId z, the inner
            // loop ends with null for A and "z" for B, so B's token is returned. When several
            // purchases match, the earliest in the list wins.
            List<String> products = ((Purchase) p).getProducts();
            Intrinsics.checkNotNullExpressionValue(products, "getProducts(...)");
            Iterator it3 = ((Iterable) products).iterator();
            while (true) {
                if (!it3.hasNext()) {
                    matchedProduct = null;
                    break;
                }
                matchedProduct = (String) it3.next();
                if (Intrinsics.areEqual(matchedProduct, productId)) {
                    break;
                }
            }
            if (matchedProduct != null) {
                break;
            }
        }
        Purchase purchase = (Purchase) p;
        // An empty purchase list or no match leaves p null, so the callback receives null.
        String purchaseToken = purchase != null ? purchase.getPurchaseToken() : null;
        callback.invoke(purchaseToken);
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
