/*
 * Keeps the store's known products and the user's purchases, and publishes through a
 * BehaviorSubject the purchases that match at least one product. setProducts and addPurchases each
 * update their half and then call refreshPurchases, so the two can arrive in either order. A
 * second BehaviorSubject holds the latest subscription check, which hasActiveSubscription reads
 * and observeSubscription streams. findPurchase looks up a published purchase by name and turns
 * its price into analytics data.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStore {

  /**
   * Starts as an empty set, so new subscribers get an empty set until the first refresh that has
   * data on both sides.
   */
  public final BehaviorSubject<Set<SubscriptionModel>> purchasesSubject = BehaviorSubject.createDefault(SetsKt.emptySet());
  /**
   * Seeded with an all-false model, so hasActiveSubscription returns false until a state whose
   * getSuccess is true is set.
   */
  public final BehaviorSubject<CheckSubscriptionModel> subscriptionSubject = BehaviorSubject
      .createDefault(new CheckSubscriptionModel(false, false, false, false, false));

  public List<? extends BillingProduct> products = ListUtilsKt.emptyList();
  /**
   * A LinkedHashSet, so adding a purchase that is equal to one already stored has no effect, and
   * the set keeps insertion order.
   */
  public Set<SubscriptionModel> purchases = new LinkedHashSet<>();

  public final void setProducts(List<? extends BillingProduct> bunchOfBillingProducts) {
    Intrinsics.checkNotNullParameter(bunchOfBillingProducts, "bunchOfBillingProducts");
    products = bunchOfBillingProducts;
    refreshPurchases();
  }

  /**
   * Returns the subject itself typed as Observable, not a hidden view as observeSubscription does.
   */
  public final Observable<Set<SubscriptionModel>> observePurchases() {
    return purchasesSubject;
  }

  public final boolean hasActiveSubscription() {
    CheckSubscriptionModel subscriptionState = subscriptionSubject.getValue();
    return subscriptionState != null && subscriptionState.getSuccess();
  }

  /**
   * Looks only at the published, product-matched set, not at the raw purchases field. It takes the
   * first entry in insertion order whose getName equals productId and returns null when none does.
   */
  public final AnalyticsBeginCheckoutModel findPurchase(String productId) {
    Intrinsics.checkNotNullParameter(productId, "productId");
    Set<SubscriptionModel> purchasesSet = purchasesSubject.getValue();
    SubscriptionModel subscription = null;
    if (purchasesSet != null) {
      Iterator iterator = purchasesSet.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          break;
        }
        Object item = iterator.next();
        if (Intrinsics.areEqual(((SubscriptionModel) item).getName(), productId)) {
          subscription = (SubscriptionModel) item;
          break;
        }
      }
    }
    if (subscription != null) {
      return new AnalyticsBeginCheckoutModel(
          subscription.getPriceCurrencyCode(),
          (double) subscription.getPriceInMicros() / 1000000.0,
          subscription.getName(),
          subscription.getFullName()
      );
    }
    return null;
  }

  public final void addPurchases(Set<SubscriptionModel> bunchOfProductId) {
    Intrinsics.checkNotNullParameter(bunchOfProductId, "bunchOfProductId");
    // Purchases only ever accumulate here; this class never removes one.
    purchases.addAll(bunchOfProductId);
    refreshPurchases();
  }

  public final Observable<CheckSubscriptionModel> observeSubscription() {
    // hide() stops callers from casting back to the subject and pushing values into it.
    Observable<CheckSubscriptionModel> observable = subscriptionSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
    return observable;
  }

  public final void refreshPurchases() {
    // With either side empty nothing is emitted, so subscribers keep the previously published set.
    if (products.isEmpty() || purchases.isEmpty()) {
      return;
    }
    // Rebuilt on every call, so a purchase that no longer matches any product drops out of the
    // next emission.
    Set<SubscriptionModel> matchingPurchases = new LinkedHashSet<>();
    Iterator<SubscriptionModel> purchaseIterator = purchases.iterator();
    while (purchaseIterator.hasNext()) {
      SubscriptionModel purchase = purchaseIterator.next();
      Iterator<? extends BillingProduct> productIterator = products.iterator();
      BillingProduct matchingProduct = null;
      while (productIterator.hasNext()) {
        Object item = productIterator.next();
        // Stops at the first product that matches; only the fact of a match is used, not which
        // product matched.
        if (purchase.matchesBillingProduct((BillingProduct) item)) {
          matchingProduct = (BillingProduct) item;
          break;
        }
      }
      if (matchingProduct != null) {
        matchingPurchases.add(purchase);
      }
    }
    // The whole filtered set is emitted each time, even if it is unchanged.
    purchasesSubject.onNext(matchingPurchases);
  }

  public final void setSubscriptionState(CheckSubscriptionModel checkSubscriptionModel) {
    Intrinsics.checkNotNullParameter(checkSubscriptionModel, "checkSubscriptionModel");
    subscriptionSubject.onNext(checkSubscriptionModel);
  }
}
