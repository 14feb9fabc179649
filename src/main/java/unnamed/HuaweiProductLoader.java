/*
 * Loads product details through the HMS in-app purchase client (IapClient) and keeps them for
 * later lookups. A load for one price type (0 for single products, 2 for subscriptions, matching
 * the id lists in storeProducts) first runs waitBeforeAction, then sends a request built from that
 * type's ids. The task's success listener appends the returned products to loadedProducts and,
 * unless platformServices reports its primary state active, turns them into SubscriptionModel
 * entries stored in the purchase store. Failures go to logLoadFailure and change no state.
 * containsProduct and getSubscriptionPeriod read loadedProducts, so they answer false or 0 until a
 * load has succeeded.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiProductLoader {

    public static final Companion Companion = new Companion(null);
    /**
     * Grows with every successful load and is never cleared here, so repeated loads can hold the
     * same product more than once; lookups stop at the first match.
     */
    public final List<ProductInfo> loadedProducts;
    public final SubscriptionDetector subscriptionDetector;
    /**
     * The client is resolved through getValue only when requestProducts actually sends a request.
     */
    public final kotlin.Lazy<IapClient> iapClient;
    public final StoreProducts storeProducts;
    public final PurchaseStore subscriptionModelRepository;
    public final DualStateFlags platformServices;
    public final AppSettings3 licenseManager;
    public final BillingProductList billingProductList;
    /**
     * Invoked synchronously just before each product request is sent, and not before a skipped
     * one.
     */
    public final Function0<Unit> waitBeforeAction;
    public static final Logger4 logger = null;

    public HuaweiProductLoader(
            kotlin.Lazy<? extends IapClient> iapClient,
            StoreProducts storeProducts,
            PurchaseStore subscriptionModelRepository,
            DualStateFlags platformServicesWrapper,
            AppSettings3 licenseManagerWrapper,
            SubscriptionDetector subscriptionDetector,
            BillingProductList billingProductListWrapper,
            Function0<Unit> waitBeforeAction) {
        super();
        Intrinsics.checkNotNullParameter(iapClient, "iapClient");
        Intrinsics.checkNotNullParameter(storeProducts, "storeProducts");
        Intrinsics.checkNotNullParameter(subscriptionModelRepository, "subscriptionModelRepository");
        Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(subscriptionDetector, "subscriptionDetector");
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
        Intrinsics.checkNotNullParameter(waitBeforeAction, "waitBeforeAction");
        this.iapClient = (kotlin.Lazy<IapClient>) iapClient;
        this.storeProducts = storeProducts;
        this.subscriptionModelRepository = subscriptionModelRepository;
        this.platformServices = platformServicesWrapper;
        this.licenseManager = licenseManagerWrapper;
        this.subscriptionDetector = subscriptionDetector;
        this.billingProductList = billingProductListWrapper;
        this.waitBeforeAction = waitBeforeAction;
        this.loadedProducts = new ArrayList<ProductInfo>();
    }

    /**
     * Static bridges used by the task listeners in requestProducts; each forwards to the matching
     * instance method on the captured loader.
     */
    public static final void onProductsLoaded(HuaweiProductLoader loader, ProductInfoResult result) {
        loader.onProductsResult(result);
    }

    public static final void onProductsFailed(HuaweiProductLoader loader, Exception e) {
        loader.logLoadFailure(e);
    }

    /**
     * Builds one SubscriptionModel per returned product, tagged as a Huawei gallery subscription,
     * with the trial period from resolveTrialPeriod, the parsed subscription period, and the price
     * in micro-units with its currency. The whole set goes to the purchase store in a single
     * addPurchases call, even when it is empty.
     */
    public final void cacheSubscriptionDetails(ProductInfoResult result) {
        // Keeps the models in the order the store returned the products.
        LinkedHashSet<SubscriptionModel> subscriptions = new LinkedHashSet<SubscriptionModel>();
        final List<ProductInfo> productInfoList = result.getProductInfoList();
        Intrinsics.checkNotNullExpressionValue(productInfoList, "getProductInfoList(...)");
        for (final ProductInfo info : productInfoList) {
            String productId = info.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
            String title = info.getProductName();
            Intrinsics.checkNotNullExpressionValue(title, "getProductName(...)");
            Intrinsics.checkNotNull(info);
            int trialPeriod = this.resolveTrialPeriod(info);
            int subscriptionPeriod = new PeriodParser(info.getSubPeriod()).parse();
            long priceMicros = info.getMicrosPrice();
            String currency = info.getCurrency();
            Intrinsics.checkNotNullExpressionValue(currency, "getCurrency(...)");
            subscriptions.add(new SubscriptionModel(productId, title, trialPeriod, subscriptionPeriod, priceMicros, currency, ProductType.HUAWEI_GALLERY_SUBSCRIPTION));
        }
        this.subscriptionModelRepository.addPurchases(subscriptions);
        // Scheduled subscription detection is cancelled only when at least one subscription was
        // found and licenseManager reports traffic disabled; in every other case it is left
        // running.
        if (!subscriptions.isEmpty() && !this.licenseManager.isTrafficEnabled()) {
            this.subscriptionDetector.cancelScheduled();
        }
    }

    /**
     * Both refresh paths end in requestProducts(2), the subscription price type.
     */
    public final void refreshSubscriptions() {
        this.loadSubscriptions();
    }

    /**
     * Maps an id to the price type used by requestProducts. The subscription list is checked
     * first, so an id present in both lists yields 2, and an id in neither list throws
     * IllegalArgumentException.
     */
    public final int getProductPriceType(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        if (this.storeProducts.getSubscriptionProducts().contains(productId)) {
            return 2;
        } else {
            if (this.storeProducts.getSingleProducts().contains(productId)) {
                return 0;
            } else {
                throw new IllegalArgumentException("Wrong product id " + productId + ". It isn't fit to known products");
            }
        }
    }

    public final ProductInfoReq buildProductInfoRequest(int priceType) {
        ProductInfoReq productInfoReq = new ProductInfoReq();
        productInfoReq.setPriceType(priceType);
        // Copies the ids into a new list, so the request does not hold the collection that
        // storeProducts returned.
        ArrayList products = new ArrayList();
        products.addAll((Collection<? extends String>) this.getProductIds(priceType));
        productInfoReq.setProductIds((List<String>) products);
        return productInfoReq;
    }

    public final void onProductsResult(ProductInfoResult result) {
        // A null result is ignored: nothing is stored and nothing is cached.
        if (result != null) {
            Logger4 logger = this.logger;
            if (logger != null) {
                logger.info("load products on success, count of product is : " + result.getProductInfoList().size());
            }
            List<ProductInfo> loaded = this.loadedProducts;
            List<ProductInfo> productInfoList = result.getProductInfoList();
            Intrinsics.checkNotNullExpressionValue(productInfoList, "getProductInfoList(...)");
            loaded.addAll(productInfoList);
            // Products are recorded in loadedProducts in every case, but subscription models are
            // cached only while the primary state is inactive.
            if (!this.platformServices.isPrimaryActive()) {
                this.cacheSubscriptionDetails(result);
            }
        }
    }

    /**
     * Uses the store's free-trial period when it parses to a nonzero value. Otherwise it falls
     * back to the trial period of the matching local BillingProduct, or to 0 when that list does
     * not know the id. Example: a store trial that parses to 0, with a local entry whose trial
     * period is 7, gives 7.
     */
    public final int resolveTrialPeriod(ProductInfo info) {
        int trialPeriod = (new PeriodParser(info.getSubFreeTrialPeriod())).parse();
        if (trialPeriod != 0) {
            return trialPeriod;
        } else {
            String productId = info.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
            BillingProduct product = this.billingProductList.findProduct(productId);
            return product != null ? product.getTrialPeriod() : 0;
        }
    }

    // free trial period of a loaded product, 0 if the product isn't loaded
    public final int getSubscriptionPeriod(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        for (ProductInfo info : this.loadedProducts) {
            if (Intrinsics.areEqual(info.getProductId(), productId)) {
                return (new PeriodParser(info.getSubFreeTrialPeriod())).parse();
            }
        }
        return 0;
    }

    /**
     * Price type 0 selects the single-product ids and 2 the subscription ids; any other value,
     * including 1, throws IllegalArgumentException.
     */
    public final Collection<String> getProductIds(int priceType) {
        switch (priceType) {
            case 0:
                return this.storeProducts.getSingleProducts();
            case 2:
                return this.storeProducts.getSubscriptionProducts();
            default:
                throw new IllegalArgumentException("Not supported price type: " + priceType);
        }
    }

    /**
     * Sends nothing when the chosen type's id list is empty. Type 1 and unknown types are not
     * filtered here, so waitBeforeAction still runs for them, and building the request then
     * reaches getProductIds, which throws before anything is sent.
     */
    public final void requestProducts(int priceType) {
        boolean noProducts;
        switch (priceType) {
            case 0:
                noProducts = this.storeProducts.getSingleProducts().isEmpty();
                break;
            case 1:
            default:
                noProducts = false;
                break;
            case 2:
                noProducts = this.storeProducts.getSubscriptionProducts().isEmpty();
        }
        if (!noProducts) {
            this.waitBeforeAction.invoke();
            // The call is asynchronous: results arrive later through the listeners, so
            // loadedProducts is unchanged when this method returns.
            com.huawei.hmf.tasks.Task<ProductInfoResult> productTask = this.iapClient.getValue().obtainProductInfo(this.buildProductInfoRequest(priceType));
            final HuaweiProductLoader loader = this;
            productTask.addOnSuccessListener(result -> onProductsLoaded(loader, result));
            productTask.addOnFailureListener(e -> onProductsFailed(loader, e));
        }
    }

    public final boolean containsProduct(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        for (ProductInfo info : this.loadedProducts) {
            if (Intrinsics.areEqual(info.getProductId(), productId)) {
                return true;
            }
        }
        return false;
    }

    public final void loadSubscriptions() {
        this.loadSubscriptionProducts();
    }

    public final void logLoadFailure(Exception exception) {
        Logger4 logger = this.logger;
        if (logger != null) {
            logger.info("load products on fail, exception is : " + exception);
        }
    }

    public final void loadSubscriptionProducts() {
        this.requestProducts(2);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
