/*
 * Loads the user's owned subscriptions from the in-app purchase client and publishes them as a map
 * from product id to latest purchase time. queryAllSubscriptions asks for owned purchases of price
 * type 2 and routes the async result to processPurchases on success or onFailure on failure.
 * Successful loads and definite failures report product ids to an optional SubscriptionCallback
 * and push a map into a BehaviorSubject, which getSubscriptionsStream exposes and which starts
 * with an empty map.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class SubscriptionsRepository {
  public static final SubscriptionsRepository.Companion Companion = new SubscriptionsRepository.Companion((DefaultConstructorMarker) null);

  public static final Logger4 logger = null;

  /**
   * Resolved on the first query through getValue, not at construction.
   */
  public final kotlin.Lazy<IapClient> client;

  public final BehaviorSubject<Map<String, Long>> subject;

  public SubscriptionsRepository(kotlin.Lazy<? extends IapClient> iapClient) {
    Intrinsics.checkNotNullParameter(iapClient, "iapClient");
    this.client = (kotlin.Lazy<IapClient>) iapClient;
    // Seeded with an empty map so subscribers get a value before any query finishes.
    BehaviorSubject created = BehaviorSubject.createDefault(MapsKt.emptyMap());
    Intrinsics.checkNotNullExpressionValue(created, "createDefault(...)");
    this.subject = created;
  }

  public static final void onPurchasesFailed(SubscriptionsRepository repository,
      SubscriptionCallback subscriptionCallback, Exception e) {
    // Throws NullPointerException if the failure listener passes null.
    Intrinsics.checkNotNull(e);
    repository.onFailure(e, subscriptionCallback);
  }

  /**
   * Kotlin default-argument bridge: when bit 0 of mask is set the callback argument is replaced by
   * null, so mask 1 queries with no callback.
   */
  public static void queryAllSubscriptions$default(SubscriptionsRepository repository,
      SubscriptionCallback subscriptionCallback, int mask, Object unused) {
    repository.queryAllSubscriptions((mask & 1) != 0 ? null : subscriptionCallback);
  }

  public static final void onPurchasesLoaded(SubscriptionsRepository repository,
      SubscriptionCallback subscriptionCallback, OwnedPurchasesResult res) {
    repository.processPurchases(res, subscriptionCallback);
  }

  public final void processPurchases(OwnedPurchasesResult res,
      SubscriptionCallback subscriptionCallback) {
    try {
      Logger4 log = logger;
      if (log != null) {
        log.info("on success");
      }
      Map<String, Long> data = new LinkedHashMap<>();
      if (res != null) {
        List<String> purchases = res.getInAppPurchaseDataList();
        if (purchases != null) {
          for (String purchaseJson : purchases) {
            Intrinsics.checkNotNull(purchaseJson);
            // Purchases that fail the signature check are skipped without entering the map.
            if (IapPurchaseUtils.verifyPurchaseSignature(res, purchaseJson)) {
              if (log != null) {
                log.info("check (all subscriptions) for: " + purchaseJson);
              }
              InAppPurchaseData purchase = new InAppPurchaseData(purchaseJson);
              // Only valid subscriptions count; a later entry with the same product id overwrites
              // the earlier time.
              if (purchase.isSubValid()) {
                data.put(purchase.getProductId(), IapPurchaseUtils.latestPurchaseTime(purchase));
              }
              continue;
            }
            if (log != null) {
              log.info("failed signature for all subscriptions");
            }
          }
        }
      }
      if (subscriptionCallback != null) {
        subscriptionCallback.onResult(data.keySet());
      }
      // The subscription flow is refreshed only when at least one valid subscription was found;
      // the subject gets the map either way.
      if (!data.isEmpty()) {
        AppBase.getAppComponent().getSubscriptionPurchaseManager().getSubscriptionFlow().refreshSubscriptions();
      }
      this.subject.onNext(data);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void queryAllSubscriptions(SubscriptionCallback subscriptionCallback) {
    Logger4 log = logger;
    if (log != null) {
      log.info("check for all subscriptions");
    }
    OwnedPurchasesReq req = new OwnedPurchasesReq();
    req.setPriceType(2);
    com.huawei.hmf.tasks.Task<OwnedPurchasesResult> owned = this.client.getValue().obtainOwnedPurchases(req);
    SubscriptionsRepository repository = this;
    owned.addOnSuccessListener((com.huawei.hmf.tasks.OnSuccessListener<OwnedPurchasesResult>) res -> onPurchasesLoaded(repository, subscriptionCallback, res));
    owned.addOnFailureListener(e -> onPurchasesFailed(repository, subscriptionCallback, e));
  }

  /**
   * Being a BehaviorSubject, each new subscriber first receives the latest map.
   */
  public final Observable<Map<String, Long>> getSubscriptionsStream() {
    return this.subject;
  }

  /**
   * Every status code except -1 counts as definite, e.g. -1 leads to onError while any other code
   * clears the published map.
   */
  public final boolean isDefiniteFailure(IapApiException e) {
    return -1 != e.getStatusCode();
  }

  public final void onFailure(Exception e, SubscriptionCallback subscriptionCallback) {
    Logger4 log = logger;
    if (log != null) {
      log.info("on failure");
    }
    // Exceptions other than IapApiException reach no callback and leave the subject unchanged.
    if (e instanceof IapApiException) {
      if (log != null) {
        log.info("status code is: " + ((IapApiException) e).getStatusCode());
      }
      if (isDefiniteFailure((IapApiException) e)) {
        if (subscriptionCallback != null) {
          subscriptionCallback.onNotAvailable();
        }
        // A definite failure publishes an empty map, clearing previously reported subscriptions,
        // and reports an empty id set.
        Map<String, Long> data = new LinkedHashMap<>();
        if (subscriptionCallback != null) {
          subscriptionCallback.onResult(data.keySet());
        }
        this.subject.onNext(data);
      } else if (subscriptionCallback != null) {
        subscriptionCallback.onError();
      }
    }
    if (log != null) {
      log.warn("Exception at onFailure (all subscriptions)", e.fillInStackTrace());
    }
  }

  // Parsing purchase data may throw a checked exception; it is passed on unchecked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public Companion() {
    }
  }
}
