package pl.galnovex.common.billing.huawei

import android.app.Activity
import android.content.Intent
import com.huawei.hms.iap.Iap
import pl.galnovex.common.AppBase
import unnamed.ActivityResultHandler
import unnamed.AppContextProvider
import unnamed.LazyFactory
import unnamed.ProductsRequest
import unnamed.PurchaseLauncher
import unnamed.QueryHelper
import unnamed.SingleSubscriptionListenerInfo
import unnamed.StoreProducts
import unnamed.SubscriptionManager

object HuaweiApiBilling {

    private val iapClient = LazyFactory.create {
        Iap.getIapClient(AppContextProvider.getContext())
    }

    private val purchaseLauncher = PurchaseLauncher(iapClient, 871)

    private val activityResultHandler = ActivityResultHandler(
        iapClient,
        871
    )

    lateinit var huaweiGetProducts: ProductsRequest
        private set
    private val subscriptionManager: SubscriptionManager
    val queryHelper: QueryHelper
    private var lastRequestTime: Long = 0

    init {
        val appComponent = AppBase.getAppComponent()
        subscriptionManager = SubscriptionManager(iapClient, appComponent.getAnalyticsWrapper())
        queryHelper = QueryHelper(iapClient)
    }

    /**
     * This throws if loadProducts has not yet assigned huaweiGetProducts; purchaseProduct has the
     * same precondition.
     */
    fun isProductAvailable(productId: String) = huaweiGetProducts.isProductAvailable(productId)

    fun purchaseProduct(activity: Activity, productId: String) = synchronized(this) {
        waitForServerReady()
        purchaseLauncher.launchPurchase(
            activity,
            productId,
            huaweiGetProducts.findProduct(productId)
        )
        updateLastRequestTime()
    }

    @Synchronized
    fun handleActivityResult(requestCode: Int, data: Intent?): Boolean {
        waitForServerReady()
        return activityResultHandler.handleActivityResult(
            requestCode,
            data,
        ).also {
            updateLastRequestTime()
        }
    }

    fun subscribe(
        subscriptionName: String,
        huaweiSingleSubscriptionListenerInfo: SingleSubscriptionListenerInfo
    ) = synchronized(this) {
        waitForServerReady()
        subscriptionManager.subscribe(subscriptionName, huaweiSingleSubscriptionListenerInfo)
        updateLastRequestTime()
    }

    fun loadProducts(storeProducts: StoreProducts) = synchronized(this) {
        waitForServerReady()
        // The same pacing function is passed to the products request.
        huaweiGetProducts = ProductsRequest(iapClient, storeProducts, ::waitForServerReady)
        huaweiGetProducts.load()
        updateLastRequestTime()
    }

    // Keeps at least 400 ms between consecutive IAP requests.
    private fun waitForServerReady() {
        val elapsedTime = System.currentTimeMillis() - lastRequestTime
        // Example: if the last request ended 150 ms ago, this sleeps 250 ms. When lastRequestTime
        // is still 0, elapsed is large and nothing sleeps.
        val delayTime = 400L - elapsedTime
        if (delayTime > 0) {
            // If the clock moved backwards, elapsed is negative; the cap keeps the sleep to at
            // most 400 ms.
            Thread.sleep(delayTime.coerceAtMost(400L))
        }
    }

    private fun updateLastRequestTime() {
        // Set after the request returns, so the gap is measured from completion.
        lastRequestTime = System.currentTimeMillis()
    }

}
