/*
 * Fetches subscription product details from Google Play Billing and turns them into
 * SubscriptionModel records for the purchase store. setStoreProducts stores the product list and
 * calls refresh. That sends every subscription ID, typed "subs", once the billing wrapper reports
 * ready. The async response adds the returned ProductDetails to a set that grows over time,
 * rebuilds models from the whole set and hands them to the store. It then cancels scheduled
 * subscription detection when models exist and traffic is not enabled. isInAppProduct searches the
 * same set, so its answers depend on which responses have arrived.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionProductsHandler {
    public static final Defaults DEFAULTS = new Defaults(null);
    /**
     * Each logging site copies this field and checks it for null first, so logging is skipped
     * while it is null.
     */
    public static final Logger4 logger = null;

    public final BillingClientWrapper googlePlayApi;
    public final PurchaseStore subscriptionModelRepository;
    public final AppSettings3 licenseManagerWrapper;
    public final SubscriptionDetector subscriptionDetector;
    public final BillingProductList billingProductListWrapper;
    /**
     * Insertion-ordered and only ever added to, never cleared. Every response therefore adds to
     * what earlier ones returned, and equal ProductDetails are kept once.
     */
    public final Set<ProductDetails> productDetailsSet;
    /**
     * Stays null until setStoreProducts is called; until then queryStoreProducts sends nothing.
     */
    public StoreProducts storeProducts;

    public SubscriptionProductsHandler(
            BillingClientWrapper googlePlayApi,
            PurchaseStore subscriptionModelRepository,
            AppSettings3 licenseManagerWrapper,
            SubscriptionDetector subscriptionDetector,
            BillingProductList billingProductListWrapper) {
        // Any null dependency fails here, before a field is set.
        Intrinsics.checkNotNullParameter(googlePlayApi, "googlePlayApi");
        Intrinsics.checkNotNullParameter(subscriptionModelRepository, "subscriptionModelRepository");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(subscriptionDetector, "subscriptionDetector");
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");

        this.googlePlayApi = googlePlayApi;
        this.subscriptionModelRepository = subscriptionModelRepository;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.subscriptionDetector = subscriptionDetector;
        this.billingProductListWrapper = billingProductListWrapper;
        this.productDetailsSet = new LinkedHashSet<>();
    }

    /** Result callback of the product details query. */
    public static final void onProductDetailsResponse(
            SubscriptionProductsHandler handler,
            BillingResult billingResult,
            QueryProductDetailsResult queryProductDetailsResult) {
        // Runs as the queryProductDetailsAsync listener. The response code is only logged, and the
        // returned list is merged whatever that code is.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(queryProductDetailsResult, "queryProductDetailsResult");

        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
        Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");

        Logger4 log = logger;
        if (log != null) {
            log.info("queryProductDetailsAsync code  " + billingResult.getResponseCode());
        }

        for(ProductDetails productDetails : productDetailsList) {
            log = logger;
            if (log != null) {
                log.info("Google Play data productId: " + productDetails.getProductId() + ", productType: " + productDetails.getProductType() + ", name: " + productDetails.getName() + ", description: " + productDetails.getDescription() + "],  title: " + productDetails.getTitle() + ", details: [" + productDetails + "]");
            }
        }

        // Merged before models are built, so the rebuild covers earlier responses too. For
        // example, if a first response brought product A and a second brought B, the second call
        // builds models for both A and B.
        handler.productDetailsSet.addAll(productDetailsList);
        Set<SubscriptionModel> set = handler.buildSubscriptionModels();
        // The store gets the full rebuilt set on every response, not only the products that just
        // arrived.
        handler.subscriptionModelRepository.addPurchases(set);
        // An empty set, meaning no product had both a price and a currency, leaves any scheduled
        // detection in place.
        if (!set.isEmpty() && !handler.licenseManagerWrapper.isTrafficEnabled()) {
            handler.subscriptionDetector.cancelScheduled();
        }

        for(SubscriptionModel subscriptionModel : set) {
            log = logger;
            if (log != null) {
                log.info("Google Play subscription model [" + subscriptionModel + "]");
            }
        }

    }

    /**
     * Static bridge called by the ready callback in queryProductDetails; it returns Unit.INSTANCE,
     * Kotlin's no-value result.
     */
    public static final Unit launchBillingFlowAsync(SubscriptionProductsHandler handler, QueryProductDetailsParams.Builder params) {
        handler.launchBillingFlow(params);
        return Unit.INSTANCE;
    }

    /**
     * Builds one Product per ID, each typed "subs"; repeated IDs are passed on as they are. An
     * empty input only logs and sends no query.
     */
    public final void queryProductDetails(List<String> productIdList) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for(String productId : productIdList) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType("subs").build();
            Intrinsics.checkNotNullExpressionValue(product, "build(...)");
            productList.add(product);
        }

        if (productList.isEmpty()) {
            Logger4 log = logger;
            if (log != null) {
                log.info("queryProductsDetails - empty list");
            }

        } else {
            QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder().setProductList(productList);
            Intrinsics.checkNotNullExpressionValue(params, "setProductList(...)");

            SubscriptionProductsHandler handler = this;
            // The query is deferred until the billing wrapper is ready; launchBillingFlow then
            // sends the details request.
            this.googlePlayApi.executeWhenReady(() -> launchBillingFlowAsync(handler, params));
        }
    }

    /**
     * Builds one model per accumulated product that has both a price and a currency code in that
     * phase; any other product is left out. A missing billing period does not exclude a product:
     * PeriodParser then gets null. The order follows productDetailsSet.
     */
    public final Set<SubscriptionModel> buildSubscriptionModels() {
        Set<SubscriptionModel> set = new LinkedHashSet<>();

        for (ProductDetails productDetails : this.productDetailsSet) {
            // Period, price and currency all come from the first pricing phase of the first offer
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            String priceCurrencyCode = null;
            ProductDetails.SubscriptionOfferDetails offer;
            ProductDetails.PricingPhases pricingPhases;
            List<ProductDetails.PricingPhase> phaseList;
            ProductDetails.PricingPhase phase;
            String billingPeriod;
            if (offers != null && (offer = CollectionsKt.firstOrNull(offers)) != null
                    && (pricingPhases = offer.getPricingPhases()) != null
                    && (phaseList = pricingPhases.getPricingPhaseList()) != null
                    && (phase = CollectionsKt.firstOrNull(phaseList)) != null) {
                billingPeriod = phase.getBillingPeriod();
            } else {
                billingPeriod = null;
            }

            // The parsed value becomes the model's period field.
            int period = (new PeriodParser(billingPeriod)).parse();
            List<ProductDetails.SubscriptionOfferDetails> priceOffers = productDetails.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails priceOffer;
            ProductDetails.PricingPhases pricePhases;
            List<ProductDetails.PricingPhase> pricePhaseList;
            ProductDetails.PricingPhase pricePhase;
            Long priceAmountMicros;
            if (priceOffers != null && (priceOffer = CollectionsKt.firstOrNull(priceOffers)) != null
                    && (pricePhases = priceOffer.getPricingPhases()) != null
                    && (pricePhaseList = pricePhases.getPricingPhaseList()) != null
                    && (pricePhase = CollectionsKt.firstOrNull(pricePhaseList)) != null) {
                priceAmountMicros = pricePhase.getPriceAmountMicros();
            } else {
                priceAmountMicros = null;
            }

            List<ProductDetails.SubscriptionOfferDetails> currencyOffers = productDetails.getSubscriptionOfferDetails();
            if (currencyOffers != null) {
                ProductDetails.SubscriptionOfferDetails currencyOffer = CollectionsKt.firstOrNull(currencyOffers);
                if (currencyOffer != null) {
                    ProductDetails.PricingPhases currencyPhases = currencyOffer.getPricingPhases();
                    if (currencyPhases != null) {
                        List<ProductDetails.PricingPhase> currencyPhaseList = currencyPhases.getPricingPhaseList();
                        if (currencyPhaseList != null) {
                            ProductDetails.PricingPhase currencyPhase = CollectionsKt.firstOrNull(currencyPhaseList);
                            if (currencyPhase != null) {
                                priceCurrencyCode = currencyPhase.getPriceCurrencyCode();
                            }
                        }
                    }
                }
            }

            if (priceAmountMicros != null && priceCurrencyCode != null) {
                String productId = productDetails.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                String name = productDetails.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Rank is worked out separately and may come from the product list, not from
                // Google Play; see getProductRank.
                int rank = this.getProductRank(productDetails);
                // Unboxing cannot meet null here because of the check above.
                long priceMicros = priceAmountMicros;
                ProductType productType = ProductType.GOOGLE_PLAY_SUBSCRIPTION;
                // Example: a first phase with billing period "P1M", 9990000 micros and "EUR" gives
                // SubscriptionModel(id, name, rank, parse of "P1M", 9990000, "EUR",
                // GOOGLE_PLAY_SUBSCRIPTION).
                set.add(new SubscriptionModel(productId, name, rank, period, priceMicros, priceCurrencyCode, productType));
            }
        }

        return set;
    }

    /**
     * Sends the built query through the wrapper's billing client. The result comes back later on
     * the listener, which passes it to onProductDetailsResponse with this handler.
     */
    public final void launchBillingFlow(QueryProductDetailsParams.Builder params) {
        SubscriptionProductsHandler handler = this;
        this.googlePlayApi.getBillingClient().queryProductDetailsAsync(params.build(), (billingResult, productDetailsResult) -> onProductDetailsResponse(handler, billingResult, productDetailsResult));
    }

    public final void queryStoreProducts() {
        StoreProducts products = this.storeProducts;
        if (products != null) {
            this.queryProductDetails(products.getSubscriptionProducts());
        }
    }

    /**
     * With more than one offer, uses the parsed billing period of the first offer's first phase
     * when it is non-zero. Otherwise it uses the trial period of the matching entry in the billing
     * product list, and 0 if there is none. Example: two offers whose first period parses to a
     * non-zero value return that value, while a single offer goes straight to the product list
     * lookup.
     */
    public final int getProductRank(ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if ((offers != null ? offers.size() : 0) > 1) {
            List<ProductDetails.SubscriptionOfferDetails> offerList = productDetails.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails offer;
            ProductDetails.PricingPhases pricingPhases;
            List<ProductDetails.PricingPhase> phaseList;
            ProductDetails.PricingPhase phase;
            String period;
            if (offerList != null && (offer = CollectionsKt.firstOrNull(offerList)) != null
                    && (pricingPhases = offer.getPricingPhases()) != null
                    && (phaseList = pricingPhases.getPricingPhaseList()) != null
                    && (phase = CollectionsKt.firstOrNull(phaseList)) != null) {
                period = phase.getBillingPeriod();
            } else {
                period = null;
            }

            int rank = (new PeriodParser(period)).parse();
            // A zero from the parser falls through to the product list, as it would with only one
            // offer.
            if (rank != 0) {
                return rank;
            }
        }

        BillingProductList productList = this.billingProductListWrapper;
        String productId = productDetails.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        BillingProduct product = productList.findProduct(productId);
        if (product != null) {
            return product.getTrialPeriod();
        }

        return 0;
    }

    /**
     * Linear search for the first accumulated product with this ID. It returns false when no
     * details for the ID have arrived yet, and true only when that product's type is "inapp".
     */
    public final boolean isInAppProduct(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Iterator<ProductDetails> iterator = this.productDetailsSet.iterator();

        ProductDetails productDetails;
        while(true) {
            if (iterator.hasNext()) {
                ProductDetails candidate = iterator.next();
                if (!Intrinsics.areEqual(candidate.getProductId(), productId)) {
                    continue;
                }

                productDetails = candidate;
                break;
            }

            productDetails = null;
            break;
        }

        if (productDetails == null) {
            return false;
        } else {
            return Intrinsics.areEqual(productDetails.getProductType(), "inapp");
        }
    }

    /**
     * Replacing the products starts a new query at once. Details already held are kept and merged
     * with the new results.
     */
    public final void setStoreProducts(StoreProducts storeProducts) {
        Intrinsics.checkNotNullParameter(storeProducts, "storeProducts");
        this.storeProducts = storeProducts;
        this.refresh();
    }

    /**
     * Re-sends the query for the current store products and does nothing while none are set.
     */
    public final void refresh() {
        this.queryStoreProducts();
    }

    /**
     * Stateless holder; the marker constructor only delegates to the no-argument one.
     */
    public static final class Defaults {
        public Defaults(DefaultConstructorMarker marker) {
            this();
        }

        public Defaults() { }
    }
}
