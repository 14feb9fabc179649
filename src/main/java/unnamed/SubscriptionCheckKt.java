/*
 * Decides whether a Play Billing purchase is a subscription by checking its product IDs for the
 * subscription_ prefix; isSubscribed only delegates.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCheckKt {
    public static final boolean isSubscribed(Purchase purchase) {
        return hasSubscriptionProduct(purchase);
    }

    public static final boolean hasSubscriptionProduct(Purchase purchase) {
        List<String> products = purchase.getProducts();
        Intrinsics.checkNotNullExpressionValue(products, "getProducts(...)");
        // Stops at the first product ID starting with subscription_. next stays null when nothing
        // matches, including an empty list, so the result is true only on a match; a null ID
        // throws.
        Iterator it = ((Iterable) products).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            String str = (String) next;
            Intrinsics.checkNotNull(str);
            if (str.startsWith("subscription_")) {
                break;
            }
        }
        return next != null;
    }
}
