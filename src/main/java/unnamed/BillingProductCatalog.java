/*
 * Answers billing questions by scanning the list BillingProduct.getProducts() returns, fetched
 * fresh on every call, and treats a null list as having no products: lookups give null and checks
 * give false. Products are told apart by their store type's predicates and by a Polish or EU flag.
 * The two region booleans passed to getConsumablePlan and getSubscriptionPlan must name exactly
 * one region before the find helpers run. Subscription state and periods come from the app
 * component's purchase manager, and the expiry and trial flags come from the licence config.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.Intrinsics;

public final class BillingProductCatalog implements BillingProductList {
    /**
     * Returns the first product in list order whose plan is consumable and whose period equals
     * periodDays exactly. It must also be a Polish product when available is true, or an EU one when
     * offered is true. With (true, false, 30), the first Polish consumable with period 30 wins.
     * The non-short-circuit & calls both getters every time.
     */
    public final BillingProduct findConsumablePlan(boolean available, boolean offered, int periodDays) {
        BillingProduct value;
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (it.hasNext()) {
                    value = it.next();
                    // & binds tighter than ||, so the region test reads (isPoland & available) ||
                    // (isEu & offered); with (false, true, 30) only EU consumables with a 30-day
                    // period match.
                    if ((value.getStoreTypeValue().isDisposable() & (value.getDays() == periodDays)) && (value.isPoland() & available || value
                    .isEu() & offered)) {
                        break;
                    }
                } else {
                    value = null;
                    break;
                }
            }
            return value;
        }
        return null;
    }

    /**
     * Both getters are called even when the product is not one-time, because & does not
     * short-circuit; getDefaultProduct and getPromotedProduct build on this test.
     */
    public final boolean isEligible(BillingProduct billingProduct) {
        return billingProduct.getStoreTypeValue().isOneTime() & billingProduct.isEnabled();
    }

    @Override
    public BillingProduct findProduct(String productId) {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (it.hasNext()) {
                BillingProduct next = it.next();
                // Intrinsics.areEqual tolerates nulls, so a null productId returns the first
                // product whose code is also null instead of throwing.
                if (Intrinsics.areEqual(next.getProductCode(), productId)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first product that is eligible and Polish, or null.
     */
    @Override
    public BillingProduct getDefaultProduct() {
        BillingProduct value;
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            // A non-matching product hits continue; the single break then leaves with either the
            // match or, after the last product, null.
            while (true) {
                if (it.hasNext()) {
                    value = it.next();
                    if (!(isEligible(value) & value.isPoland())) {
                        continue;
                    }
                } else {
                    value = null;
                }
                break;
            }
            return value;
        }
        return null;
    }

    /**
     * Returns the first product that is eligible and for Europe, or null.
     */
    @Override
    public BillingProduct getPromotedProduct() {
        BillingProduct value;
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            // Same scan as getDefaultProduct, with isEu in place of isPoland.
            while (true) {
                if (it.hasNext()) {
                    value = it.next();
                    if (!(isEligible(value) & value.isEu())) {
                        continue;
                    }
                } else {
                    value = null;
                }
                break;
            }
            return value;
        }
        return null;
    }

    @Override
    public List<BillingProduct> getProducts() {
        return BillingProduct.getProducts();
    }

    @Override
    public List<BillingProduct> getRenewablePlans() {
        // Collects every product whose store type reports isHuawei into a new list, which is empty
        // when none match; a null catalog gives null rather than an empty list.
        List<BillingProduct> products = getProducts();
        if (products != null) {
            ArrayList renewablePlans = new ArrayList<>();
            for (BillingProduct product : products) {
                if (product.getStoreTypeValue().isHuawei()) {
                    renewablePlans.add(product);
                }
            }
            return renewablePlans;
        } else {
            return null;
        }
    }

    @Override
    public BillingProduct getConsumablePlan(boolean available, boolean offered, int periodDays) {
        try {
            // Exactly one region flag must be set: (true, true) and (false, false) both throw a
            // checked Exception, which the catch hands to sneakyThrow so it leaves this undeclared
            // method; (true, false, 30) returns the first Polish 30-day consumable or null.
            if (available & offered) {
                throw new Exception("wrong abonament type");
            } else if (!available && !offered) {
                throw new Exception("wrong abonament type");
            } else {
                return findConsumablePlan(available, offered, periodDays);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public BillingProduct getSubscriptionPlan(boolean available, boolean offered, int periodDays) {
        try {
            // Same one-region guard as getConsumablePlan, delegating to findSubscriptionPlan
            // instead.
            if (available & offered) {
                throw new Exception("wrong abonament type");
            } else if (!available && !offered) {
                throw new Exception("wrong abonament type");
            } else {
                return findSubscriptionPlan(available, offered, periodDays);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getSubscriptionPeriod(BillingProduct billingProduct) {
        AppComponent2 subscriptionPurchaseManager = AppBase.getAppComponent().getSubscriptionPurchaseManager();
        HuaweiProductLoader subscriptionFlow = subscriptionPurchaseManager.getSubscriptionFlow();
        // Stays 0 when the purchase manager has no subscription flow, so 0 also covers the case
        // where no flow could be asked.
        int i = 0;
        if (subscriptionFlow != null) {
            String productId = billingProduct.getProductCode();
            i = subscriptionFlow.getSubscriptionPeriod(productId);
        }
        return i;
    }

    @Override
    public boolean hasActiveSubscription() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BillingProduct next = it.next();
                // Only isHuawei products are checked against the purchase manager by product code;
                // the first one reported subscribed ends the scan with true.
                if (next.getStoreTypeValue().isHuawei()) {
                    AppComponent2 subscriptionPurchaseManager = AppBase.getAppComponent().getSubscriptionPurchaseManager();
                    String productId = next.getProductCode();
                    if (subscriptionPurchaseManager.isSubscribed(productId)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Needs a consumable plan that is also Polish; one without the other does not count.
     */
    @Override
    public boolean hasAvailableConsumable() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BillingProduct next = it.next();
                if (next.getStoreTypeValue().isDisposable() && next.isPoland()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean hasActivePlan() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getStoreTypeValue().isOneTime()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean hasConsumable() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getStoreTypeValue().isDisposable()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Needs a renewable plan that is also Polish.
     */
    @Override
    public boolean hasRenewableOffer() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BillingProduct next = it.next();
                if (next.getStoreTypeValue().isHuawei() && next.isPoland()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean hasSubscription() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getStoreTypeValue().isSubscription()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Read from the licence LicenseManager holds, loading it if needed.
     */
    @Override
    public boolean isExpired() {
        return AppBase.getAppComponent().getLicenseManagerWrapper().getConfig().isExpired();
    }

    @Override
    public boolean isTrialUsed() {
        // Reads isTrial from the same licence config that isExpired uses.
        return AppBase.getAppComponent().getLicenseManagerWrapper().getConfig().isTrial();
    }

    /**
     * Mirrors findConsumablePlan with isSubscription in place of isDisposable; with (false, true,
     * 12) it returns the first EU subscription whose days equal 12, or null.
     */
    public final BillingProduct findSubscriptionPlan(boolean available, boolean offered, int periodDays) {
        BillingProduct value;
        List<BillingProduct> products = getProducts();
        if (products != null) {
            Iterator<BillingProduct> it = products.iterator();
            while (true) {
                if (it.hasNext()) {
                    value = it.next();
                    if ((value.getStoreTypeValue().isSubscription() & (value.getDays() == periodDays)) && (value.isPoland() & available || (value.isEu() & offered))) {
                        break;
                    }
                } else {
                    value = null;
                    break;
                }
            }
            return value;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so the cast checks nothing and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
