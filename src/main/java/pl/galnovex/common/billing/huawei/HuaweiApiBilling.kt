/*
 * Provides one process-wide entry point to Huawei in-app purchases. It builds the product loader,
 * purchase launcher, result handler, subscription checker and repository over one shared IAP
 * client. Each public request method except isProductAvailable locks on the object and waits until
 * at least 400 ms have passed since the previous request. After the request it records the new
 * request time. loadProducts must run before isProductAvailable or purchaseProduct can be used.
 */
package pl.galnovex.common.billing.huawei

import android.app.Activity
import android.content.Intent
import com.huawei.hms.iap.Iap
import pl.galnovex.common.AppBase
import unnamed.AppContextProvider
import unnamed.HuaweiProductLoader
import unnamed.HuaweiPurchaseHandler
import unnamed.HuaweiPurchaseLauncher
import unnamed.SingleSubscriptionListener
import unnamed.StoreProducts
import unnamed.SubscriptionChecker
import unnamed.SubscriptionsRepository

object HuaweiApiBilling {

    /**
     * The Lazy itself is handed to the helpers, so the client is created only when one of them
     * first reads its value.
     */
    private val iapClient = lazy {
        Iap.getIapClient(AppContextProvider.getContext())
    }

    private val purchaseLauncher = HuaweiPurchaseLauncher(iapClient, 871)

    private val activityResultHandler = HuaweiPurchaseHandler(
        iapClient,
        871
    )

    lateinit var huaweiGetProducts: HuaweiProductLoader
        private set
    private val subscriptionManager: SubscriptionChecker
    val queryHelper: SubscriptionsRepository
    private var lastRequestTime: Long = 0

    /**
     * This runs on first access to the object, so AppBase must already be able to supply its app
     * component by then.
     */
    init {
        val appComponent = AppBase.getAppComponent()
        subscriptionManager = SubscriptionChecker(iapClient, appComponent.getAnalyticsWrapper())
        queryHelper = SubscriptionsRepository(iapClient)
    }

    /**
     * True for the subscription products of the list loadProducts was given. This throws if
     * loadProducts has not yet assigned huaweiGetProducts; purchaseProduct has the same precondition.
     */
    fun isProductAvailable(productId: String) = huaweiGetProducts.getProductIds(2).contains(productId)

    /**
     * This holds the object's lock for the whole call, including the wait. Concurrent requests
     * therefore run one at a time, each spaced from the one before.
     */
    fun purchaseProduct(activity: Activity, productId: String) = synchronized(this) {
        waitForServerReady()
        purchaseLauncher.launchPurchase(
            activity,
            productId,
            huaweiGetProducts.getProductPriceType(productId)
        )
        updateLastRequestTime()
    }

    @Synchronized
    fun handleActivityResult(requestCode: Int, data: Intent?): Boolean {
        waitForServerReady()
        return activityResultHandler.handlePurchaseResult(
            requestCode,
            data,
        ).also {
            // The request time is stamped after the handler returns, so the next call measures its
            // gap from the end of this one.
            updateLastRequestTime()
        }
    }

    fun subscribe(
        subscriptionName: String,
        huaweiSingleSubscriptionListenerInfo: SingleSubscriptionListener
    ) = synchronized(this) {
        waitForServerReady()
        subscriptionManager.queryOwnedPurchases(subscriptionName, huaweiSingleSubscriptionListenerInfo)
        updateLastRequestTime()
    }

    /**
     * Each call replaces huaweiGetProducts with a new loader. The loader gets waitForServerReady
     * so its own requests can be spaced the same way.
     */
    fun loadProducts(storeProducts: StoreProducts) = synchronized(this) {
        waitForServerReady()
        val appComponent = AppBase.getAppComponent()
        huaweiGetProducts = HuaweiProductLoader(
            iapClient,
            storeProducts,
            appComponent.getSubscriptionModelRepository(),
            appComponent.getPlatformServiceWrapper(),
            appComponent.getLicenseManagerWrapper(),
            appComponent.getSubscriptionDetector(),
            appComponent.getBillingProductListWrapper(),
            ::waitForServerReady
        )
        huaweiGetProducts.refreshSubscriptions()
        updateLastRequestTime()
    }

    // Keeps at least 400 ms between consecutive IAP requests.
    private fun waitForServerReady() {
        // Example: if the last request was 150 ms ago, delayTime is 250 and the call sleeps 250
        // ms. Before any request, lastRequestTime is 0, so delayTime is negative and there is no
        // sleep.
        val elapsedTime = System.currentTimeMillis() - lastRequestTime
        val delayTime = 400L - elapsedTime
        if (delayTime > 0) {
            // If the clock has moved backwards, elapsedTime is negative and delayTime exceeds 400,
            // so the cap keeps any single wait at 400 ms.
            Thread.sleep(delayTime.coerceAtMost(400L))
        }
    }

    private fun updateLastRequestTime() {
        lastRequestTime = System.currentTimeMillis()
    }

}
