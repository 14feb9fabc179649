/*
 * Sends a route request once the app has a valid session, then watches for license changes.
 * collectInitialData registers trackers with EventBroadcaster and calls waitUntilReady.
 * waitUntilReady re-checks hasValidSession on the main-loop handler until it passes.
 * sendInBackground then builds the request, sets the host, starts polling and broadcasts. The
 * static currentUser and refreshSubscription are shared by startPolling, the accessors and reset.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

public class LocationSyncManager {
  //~ Static fields/initializers =====================================================================================================================

  public static LicenseManager.LicenseInfo currentUser;
  /**
   * Holds the five-minute poll from startPolling. disposeSubscription clears it only while it is
   * still active.
   */
  public static Disposable refreshSubscription;
  public static final String TAG = LogUtils2.tagFor(LocationSyncManager.class);

  //~ Methods ========================================================================================================================================

  public static boolean isReady() {
    return EventBroadcaster.isInitialized();
  }

  /**
   * The email comes from getEncodedData, the token from the postal code and the signature from the
   * short device id. Validity and name are set only when a config exists, and name only when its
   * number is non-empty.
   */
  public static RouteRequests.Builder createRequestBuilder(final AppSettings3 appInfo, final PlaybackInfo userInfo) {
    RouteRequests.Builder builder = new RouteRequests.Builder()
        .setEmail(getEncodedData(appInfo, userInfo))
        .setProductId(AppBase.getAppVersion().toString())
        .setToken(appInfo.getPostalCode())
        .setSignature(getShortId());

    LicenseManager.LicenseInfo currentUser = appInfo.getConfig();
    if (currentUser != null) {
      builder.setValidity(RouteRequests.Validity.fromFlags(currentUser.isTrial(), currentUser.isValid()));
      String key = currentUser.getNumber();
      if (!StringUtils3.isNullOrEmpty(key)) {
        builder.setName(RouteTaskHelper.transformKey(key));
      }
    }
    return builder;
  }

  public static void waitUntilReady(final AppSettings3 appInfo, final PlaybackInfo userInfo) {
    // The first check runs 1 s after the call. On failure, waitUntilReady is re-entered after 1 s
    // and posts the check after another 1 s, so later checks fall 2 s apart.
    Runnable runnable = () -> {
      if (hasValidSession(appInfo)) {
        sendInBackground(appInfo, userInfo);
      } else {
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> waitUntilReady(appInfo, userInfo), 1000);
      }
    };
    GpsStateAwareApplication.mainloopHandler.postDelayed(runnable, 1000);
  }

  public static void sendInBackground(AppSettings3 appInfo, PlaybackInfo userInfo) {
    // The host is set and polling is started before the request and the warning are broadcast, all
    // off the main loop.
    Thread thread = new Thread(() -> {
      RouteRequests.Builder builder = createRequestBuilder(appInfo, userInfo);
      EventBroadcaster.setHost(appInfo);
      startPolling(appInfo);
      EventBroadcaster.broadcastMessage(builder.build());
      EventBroadcaster.broadcastWarningAll();
    });
    thread.start();
  }

  public static LicenseManager.LicenseInfo getCurrentUser() {
    return currentUser;
  }

  public static String getShortId() {
    String id = DeviceInfo.getUniqueId();
    // For example, "abcdef12" gives "abcde". A null id, or one of five or fewer characters, gives
    // an empty string.
    return id != null && id.length() > 5 ? id.substring(0, 5) : "";
  }

  public static void setCurrentUser(LicenseManager.LicenseInfo currentUserInput) {
    currentUser = currentUserInput;
  }

  public static void disposeSubscription() {
    if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
      refreshSubscription.dispose();
      refreshSubscription = null;
    }
  }

  public static void collectInitialData(final PreferenceStore4 prefs, final AppSettings3 appInfo, final PlaybackInfo userInfo) {
    // The list stays empty unless FeatureFlags is on. The backend gets only the Firebase and map
    // trackers as listeners.
    List factories = new CopyOnWriteArrayList<>();

    SessionBackend backend = new SessionBackend(prefs);
    if (FeatureFlags.isEnabled()) {
      AnalyticsTracker3 tracker = AppBase.getAppComponent().getAnalyticsTracker();
      FirebaseAnalyticsTracker firebaseTracker = AppBase.getAppComponent().getFirebaseTracker();
      MapAnalyticsTracker mapTracker = AppBase.getAppComponent().getMapTracker();
      factories.addAll(ImmutableList.of(tracker, firebaseTracker, mapTracker));
      backend.addListeners(ImmutableList.of(firebaseTracker, mapTracker));
    }

    EventBroadcaster.reinitialize(factories, backend);

    waitUntilReady(appInfo, userInfo);
  }

  public static void reset() {
    disposeSubscription();
    EventBroadcaster.broadcastRetry();
  }

  /**
   * A missing config keeps waitUntilReady retrying even while the app is online.
   */
  public static boolean hasValidSession(final AppSettings3 appInfo) {
    return appInfo.isOnline() && appInfo.getConfig() != null;
  }

  public static String getEncodedData(final AppSettings3 appInfo, final PlaybackInfo userInfo) {
    try {
      return RouteTaskHelper.transformValue(appInfo.getLanguage());
    } catch (InvalidParameterException ignored) {}
    // Reached only when transformValue throws InvalidParameterException; any other exception
    // reaches the caller.
    return "empty";
  }

  public static void startPolling(final AppSettings3 appInfo) {
    currentUser = appInfo.getConfig();
    // The config is cached first so onNext has a baseline. The interval first emits after five
    // minutes, and onError drops failures, which ends the poll.
    refreshSubscription = Observable.interval(5, TimeUnit.MINUTES)
        .subscribeWith(new DisposableObserver<Long>() {
          @Override
          public void onNext(Long aLong) {
            LicenseManager.LicenseInfo current = appInfo.getConfig();
            if (current != null && getCurrentUser() != null) {
              // Only a change in either flag, with both configs non-null, updates the cache and
              // sends flags. For example, cached trial=true, valid=true against current
              // trial=false, valid=true sends (false, true).
              if (current.isValid() != getCurrentUser().isValid() ||
                  current.isTrial() != getCurrentUser().isTrial()) {
                setCurrentUser(current);
                RouteTaskHelper.sendRouteFlags(getCurrentUser().isTrial(), getCurrentUser().isValid());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }
}
