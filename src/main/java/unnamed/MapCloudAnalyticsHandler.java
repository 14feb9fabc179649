/*
 * Forwards analytics and map-cloud setup calls over a named channel through the inherited
 * invokeMethod. Each public method posts its work to the injected main-loop handler, so channel
 * calls run on that handler's thread in posting order. fetchMapCloudInfo subscribes to the
 * repository's route-id stream, and every emission triggers setupMapCloud. That subscription is
 * kept in the shared CompositeDisposable. GUID setup runs only while the license wrapper reports
 * isOnline, and postKeyValue and postCounter queue a GUID refresh ahead of each event.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import unnamed.LicenseManager.LicenseInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapCloudAnalyticsHandler extends BaseChannelPlugin {
  /**
   * Created once in the static initializer and holds no state.
   */
  public static final Companion Companion;
  public final DeliveryStateHolder repository;
  public final MapCloudSession wrapper;
  public final AppSettings3 licenseManager;
  public final CompositeDisposable disposables;
  public final Handler mainHandler5;

  public MapCloudAnalyticsHandler(DeliveryStateHolder mapCloudRepository, MapCloudSession mapCloudWrapper, AppSettings3 licenseManagerWrapper, CompositeDisposable disposableDelegate, Handler mainLoopHandler) {
    // The superclass receives its own main-looper handler, while all posting in this class goes
    // through mainHandler5.
    super(new Handler(Looper.getMainLooper()));
    Intrinsics.checkNotNullParameter(mapCloudRepository, "mapCloudRepository");
    Intrinsics.checkNotNullParameter(mapCloudWrapper, "mapCloudWrapper");
    Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
    Intrinsics.checkNotNullParameter(disposableDelegate, "disposableDelegate");
    Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
    this.repository = mapCloudRepository;
    this.wrapper = mapCloudWrapper;
    this.licenseManager = licenseManagerWrapper;
    this.disposables = disposableDelegate;
    this.mainHandler5 = mainLoopHandler;
  }

  public final void setupMapCloud() {
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeSetupMapCloud(analytics));
  }

  public final void setupGuidIfLicensed() {
    // When isOnline is false nothing is posted, so the channel never receives a GUID.
    if (licenseManager.isOnline())
    mainHandler5.post(() -> invokeSetupGuid(MapCloudAnalyticsHandler.this));
  }

  /**
   * Posting happens in two hops. sendEventNow first queues the GUID setup and then queues
   * addStats, so on the same handler the GUID call runs before the event.
   */
  public final void postKeyValue(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> sendEventNow(analytics, key, value));
  }

  /**
   * Same two-hop ordering as postKeyValue: GUID setup is queued before addProperty.
   */
  public final void postCounter(String key, String value, boolean onlyOncePerDay, long counter) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> sendCounterEvent(analytics, key, value, onlyOncePerDay, counter));
  }

  public final void sendEuropeUsage() {
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeDebugSendEuropeUsage(analytics));
  }

  public final void debugShowEuropeUsage() {
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeDebugShowEuropeUsage(analytics));
  }

  public final void setLicenseInfo(LicenseInfo licenseInfo) {
    Intrinsics.checkNotNullParameter(licenseInfo, "licenseInfo");
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeSetupLicense(analytics, licenseInfo));
  }

  public final void setAppVersion(String appVersion) {
    Intrinsics.checkNotNullParameter(appVersion, "appVersion");
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeSetupAppVersion(analytics, appVersion));
  }

  public final void setMapVersion(String mapVersion) {
    Intrinsics.checkNotNullParameter(mapVersion, "mapVersion");
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeSetupMapVersion(analytics, mapVersion));
  }

  public final void setMapType(String mapType) {
    Intrinsics.checkNotNullParameter(mapType, "mapType");
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeSetupMapType(analytics, mapType));
  }

  public final void sendEvent(String key, String value) {
    // The map holds exactly "key" and "value". Unlike postKeyValue, this method does no null
    // checks, so null entries pass straight through.
    HashMap event = new HashMap();
    event.put("key", key);
    event.put("value", value);
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeAddStats(analytics, event));
  }

  public final void sendCounter(String key, String value, boolean onlyOncePerDay, long counter) {
    // The flag is sent as the string "yes" or "no" and the counter as a boxed long. For example,
    // ("a", "b", true, 3) sends {key=a, value=b, onlyOncePerDay=yes, counter=3}.
    HashMap property = MapsKt.hashMapOf(PairFactoryKt.pairOf("key", key), PairFactoryKt.pairOf("value", value), PairFactoryKt.pairOf("onlyOncePerDay", onlyOncePerDay ? "yes" : "no"), PairFactoryKt.pairOf("counter", counter));
    MapCloudAnalyticsHandler analytics = this;
    mainHandler5.post(() -> invokeAddProperty(analytics, property));
  }

  @Override
  public String channelName() {
    // The receiving side must listen on exactly this channel name, or no call is delivered.
    return "pl.galnovex.common.flutter/mapCloudAnalyticsChannel";
  }

  public final void fetchMapCloudInfo() {
    setupGuidIfLicensed();
    CompositeDisposable bag = disposables;
    // Subscription work runs on the registry's secondary provider, and emissions are observed on
    // its primary provider.
    Observable observable = repository.observeRouteId().subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider()).observeOn(ProviderRegistry.getInstance().getPrimaryProvider());
    Transformer4 errorHandler = (Transformer4<Throwable, Unit>) error -> ignoreError(error);
    Observable observable1 = observable.doOnError(o -> callFunction(errorHandler, o));
    MapCloudAnalyticsHandler analytics = this;
    Transformer4 resultHandler = (Transformer4<String, Unit>) result -> handleResult(analytics, result);
    // Each emitted route id, whatever its value, re-posts setupMapCloud. Adding the subscription
    // to the bag lets whoever disposes it stop the stream.
    Disposable disposable = observable1.doOnNext(o -> callConsumer(resultHandler, o)).subscribe();
    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
    bag.add(disposable);
  }

  public static final void invokeSetupGuid(MapCloudAnalyticsHandler this_) {
    // Sends the user name when it is non-empty, otherwise the device id. For example, a null or ""
    // user name sends getDeviceId().
    CharSequence userName = this_.licenseManager.getUserName();
    // Falls back to the default GUID when no user-specific one is set
    this_.invokeMethod("setupGUID", userName == null || userName.length() == 0 ? this_.licenseManager.getDeviceId() : userName);
  }

  public static final void invokeSetupAppVersion(MapCloudAnalyticsHandler this_, String appVersion) {
    this_.invokeMethod("setupAppVersion", appVersion);
  }

  public static final void invokeSetupMapVersion(MapCloudAnalyticsHandler this_, String mapVersion) {
    this_.invokeMethod("setupMapVersion", mapVersion);
  }

  public static final void invokeSetupMapType(MapCloudAnalyticsHandler this_, String mapType) {
    this_.invokeMethod("setupMapType", mapType);
  }

  public static final void invokeDebugSendEuropeUsage(MapCloudAnalyticsHandler this_) {
    this_.invokeMethod("debugSendEuropeUsage", Boolean.TRUE);
  }

  public static final void invokeDebugShowEuropeUsage(MapCloudAnalyticsHandler this_) {
    this_.invokeMethod("debugShowEuropeUsage", Boolean.TRUE);
  }

  public static final void invokeAddStats(MapCloudAnalyticsHandler this_, HashMap event) {
    this_.invokeMethod("addStats", event);
  }

  public static final void invokeAddProperty(MapCloudAnalyticsHandler this_, HashMap property) {
    this_.invokeMethod("addProperty", property);
  }

  public static final void invokeSetupMapCloud(MapCloudAnalyticsHandler this_) {
    // Sends the session wrapper's name as the single argument.
    this_.invokeMethod("setupMapCloudUU", this_.wrapper.getName());
  }

  public static final void invokeSetupLicense(MapCloudAnalyticsHandler this_, LicenseInfo licenseInfo) {
    // Four calls are made in a fixed order, and the distributor is always sent as "unknown".
    this_.invokeMethod("setupLicenseExpiredDate", licenseInfo.getActivationDateText());
    this_.invokeMethod("setupLicenseNumber", licenseInfo.getNumber());
    this_.invokeMethod("setupLicenseType", licenseInfo.getLicenseType());
    this_.invokeMethod("setupDistributor", "unknown");
  }

  /**
   * The route id itself is ignored; only the fact that one arrived matters.
   */
  public static final Unit handleResult(MapCloudAnalyticsHandler this_, String it) {
    this_.setupMapCloud();
    return Unit.INSTANCE;
  }

  /**
   * Adapts the Transformer4 lambda to the RxJava callback shape; callConsumer below does the same.
   */
  public static final void callFunction(Transformer4 tmp0, Object p0) {
    tmp0.invoke(p0);
  }

  public static final void callConsumer(Transformer4 tmp0, Object p0) {
    tmp0.invoke(p0);
  }

  /**
   * Swallows the error, so the doOnError step has no effect of its own.
   */
  public static final Unit ignoreError(Throwable it) {
    return Unit.INSTANCE;
  }

  public static final void sendEventNow(MapCloudAnalyticsHandler this_, String key, String value) {
    this_.setupGuidIfLicensed();
    this_.sendEvent(key, value);
  }

  public static final void sendCounterEvent(MapCloudAnalyticsHandler this_, String key, String value, boolean onlyOncePerDay, long counter) {
    this_.setupGuidIfLicensed();
    this_.sendCounter(key, value, onlyOncePerDay, counter);
  }

  static {
    Companion = new Companion(null);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}
