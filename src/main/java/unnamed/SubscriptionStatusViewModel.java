/*
 * Drives a subscription purchase screen from two reactive streams. The constructor resolves the
 * target product id, then subscribes so that each purchase set goes to handlePurchases and each
 * owned-id set goes to applyOwnedProducts. Both paths end by posting the three linked flags
 * (purchase button, already owned, upgrade), so whichever stream emits last decides them. The
 * badge is refreshed only from a matching purchase.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import io.reactivex.Observable;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStatusViewModel extends BillingProductViewModel {
  /**
   * Holds the product code of the plan that matches the constructor's premium, trial and
   * trial-days arguments, or "" when no plan or code is found. Both streams match against this
   * value.
   */
  public final String targetProductId;

  public final MutableValue<Boolean> purchaseButtonVisible;

  public final MutableValue<Boolean> alreadyOwned;

  public final MutableValue<Boolean> upgradeVisible;

  public final MutableValue<Boolean> badgeVisible;

  public final MutableValue<String> badgeText;

  public final MutableValue<Boolean> enabledState;

  public SubscriptionStatusViewModel(
      BillingProductList billingProductListWrapper,
      ResourceAccessor resourceProvider,
      PurchaseStore subscriptionModelRepository,
      ProductIdsSubject googleOwnedSubscriptionsRepository,
      boolean isPremium,
      boolean isTrial,
      int trialPeriodDays,
      int productVariant,
      boolean subscriptionStatus
  ) {
    super(billingProductListWrapper, resourceProvider, isPremium, isTrial, trialPeriodDays, productVariant);
    Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    Intrinsics.checkNotNullParameter(subscriptionModelRepository, "subscriptionModelRepository");
    Intrinsics.checkNotNullParameter(googleOwnedSubscriptionsRepository, "googleOwnedSubscriptionsRepository");
    BillingProduct product = billingProductListWrapper.getSubscriptionPlan(isPremium, isTrial, trialPeriodDays);
    String productId = product != null ? product.getProductCode() : null;
    this.targetProductId = productId != null ? productId : "";
    this.purchaseButtonVisible = new MutableValue<>();
    this.alreadyOwned = new MutableValue<>();
    this.upgradeVisible = new MutableValue<>();
    this.badgeVisible = new MutableValue<>();
    this.badgeText = new MutableValue<>();
    // Seeded with subscriptionStatus; nothing in this class changes it afterwards.
    MutableValue<Boolean> enabledStateValue = new MutableValue<>(subscriptionStatus);
    this.enabledState = enabledStateValue;
    Observable purchases = subscriptionModelRepository.observePurchases();
    Transformer4 purchasesHandler = (Transformer4<Set, Unit>) purchasesSet -> {
      Intrinsics.checkNotNull(purchasesSet);
      handlePurchases(purchasesSet);
      return Unit.INSTANCE;
    };
    // map runs the handler for its side effect on each emission, and the Unit it returns is
    // discarded.
    purchases.map(value -> purchasesHandler.invoke(value)).subscribe();
    Observable googleProducts = googleOwnedSubscriptionsRepository.getProductIdsObservable();
    Transformer4 callback = (Transformer4<Set, Unit>) ownedProductsSet -> {
      Intrinsics.checkNotNull(ownedProductsSet);
      applyOwnedProducts(ownedProductsSet);
      return Unit.INSTANCE;
    };
    googleProducts.map(value -> callback.invoke(value)).subscribe();
  }

  public final LiveData<Boolean> getAlreadyOwned() {
    return this.alreadyOwned;
  }

  /**
   * Both the badge visibility and the badge text come from a TrialPeriodFormatter built over the
   * model's trial period.
   */
  public final void updateBadge(SubscriptionModel model) {
    TrialPeriodFormatter trialPeriodFormatter = new TrialPeriodFormatter(this.getResourceProvider(), model.getTrialPeriod());
    this.badgeVisible.postValue(trialPeriodFormatter.hasFreePeriod());
    this.badgeText.postValue(trialPeriodFormatter.formatFreePeriodText());
  }

  public final LiveData<Boolean> getPurchaseButtonVisible() {
    return this.purchaseButtonVisible;
  }

  /**
   * The product is shown only when a plan is found and a matching purchase exists. Every branch
   * then posts the not-subscribed flags.
   */
  public final void applyPurchaseState(boolean transactionFound) {
    BillingProduct product = this.findProduct(isPremium(), isTrial(), this.getTrialDays());
    if (product == null) {
      this.showNoProduct();
    } else if (transactionFound) {
      this.showProduct(product);
    } else {
      this.showNoProduct();
    }
    this.setNotSubscribedState();
  }

  /**
   * Posts the owned combination: purchase button and upgrade hidden, alreadyOwned true.
   * setNotSubscribedState posts the exact inverse.
   */
  public final void setSubscribedState() {
    MutableValue<Boolean> purchaseButton = this.purchaseButtonVisible;
    Boolean trueValue = Boolean.TRUE;
    Boolean falseValue = Boolean.FALSE;
    purchaseButton.postValue(falseValue);
    this.alreadyOwned.postValue(trueValue);
    this.upgradeVisible.postValue(falseValue);
  }

  /**
   * An empty set, or any set without targetProductId, leads to the not-subscribed flags.
   */
  public final void applyOwnedProducts(Set<String> productIds) {
    if (productIds.contains(this.targetProductId)) {
      this.setSubscribedState();
    } else {
      this.setNotSubscribedState();
    }
  }

  public final LiveData<Boolean> getBadgeVisible() {
    return this.badgeVisible;
  }

  public final LiveData<Boolean> getEnabledState() {
    return this.enabledState;
  }

  @Override
  public BillingProduct findProduct(boolean isPremium, boolean isTrial, int trialDays) {
    return getBillingProductListWrapper().getSubscriptionPlan(isPremium, isTrial, trialDays);
  }

  /**
   * Takes the first purchase whose name equals targetProductId. For names "a" and "b" with target
   * "b", it stops at "b" and also refreshes the badge; when nothing matches, the badge is left as
   * it was.
   */
  public final void handlePurchases(Set<SubscriptionModel> purchases) {
    Iterator<SubscriptionModel> iterator = purchases.iterator();
    Object subscription;
    while (true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        if (!Intrinsics.areEqual(((SubscriptionModel)element).getName(), this.targetProductId)) {
          continue;
        }
        subscription = element;
        break;
      }
      subscription = null;
      break;
    }
    this.applyPurchaseState(subscription != null);
    if (subscription != null) {
      this.updateBadge((SubscriptionModel)subscription);
    }
  }

  public final LiveData<String> getBadgeText() {
    return this.badgeText;
  }

  public final LiveData<Boolean> getUpgradeVisible() {
    return this.upgradeVisible;
  }

  public final void setNotSubscribedState() {
    MutableValue<Boolean> purchaseButton = this.purchaseButtonVisible;
    Boolean trueValue = Boolean.TRUE;
    Boolean falseValue = Boolean.FALSE;
    purchaseButton.postValue(trueValue);
    this.alreadyOwned.postValue(falseValue);
    this.upgradeVisible.postValue(trueValue);
  }
}
