/*
 * Forwards road-blockade updates from a repository to Dart code over a Flutter MethodChannel. The
 * constructor opens the channel and subscribes at once; the subscription works on the secondary
 * scheduler, delivers on the primary one and is added to the caller's CompositeDisposable, so
 * disposing that composite ends the forwarding. Each non-null update is passed through two posts
 * to LibCore.postMain: the first reads the licence number and email, and the second builds a
 * nested map and invokes sendRoadBlockadeUpdate on the channel. The static helpers adapt Kotlin
 * Function1 lambdas to RxJava callbacks.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import pl.galnovex.common.jni.RoadBlockUpdateEntity;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoadBlockadeUpdater {

  public static final Companion COMPANION = new Companion(null);

  public final LicenseManagerWrapper licenseManager;

  /**
   * Created in the constructor; Flutter expects invokeMethod to be called on the platform main
   * thread, which is why sending goes through postMain.
   */
  public final MethodChannel channel;

  public final RoadBlockUpdateRepository roadBlockUpdateRepository;

  /**
   * Owned by the caller: this class only adds its subscription and never disposes the composite.
   */
  public final CompositeDisposable disposableDelegate;

  public RoadBlockadeUpdater(
      BinaryMessenger binaryMessenger,
      LicenseManagerWrapper licenseManagerWrapper,
      RoadBlockUpdateRepository roadBlockUpdateRepository,
      CompositeDisposable disposableDelegate
  ) {
    super();
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
    Intrinsics.checkNotNullParameter(roadBlockUpdateRepository, "roadBlockUpdateRepository");
    Intrinsics.checkNotNullParameter(disposableDelegate, "disposableDelegate");
    licenseManager = licenseManagerWrapper;
    this.roadBlockUpdateRepository = roadBlockUpdateRepository;
    this.disposableDelegate = disposableDelegate;
    channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/road_blockade_update");
    // Subscribes during construction, so updates can arrive as soon as the constructor returns.
    subscribeToUpdates();
  }

  /**
   * Lets an RxJava callback call a Kotlin Function1 and ignore its Unit result.
   */
  public static final void invokeUpdateHandler(Function1 handler, Object value) {
    handler.invoke(value);
  }

  public static final Unit handleUpdate(RoadBlockadeUpdater updater, RoadBlockUpdateEntity entity) {
    // Null entities are dropped without being sent.
    if (entity != null) {
      updater.dispatchUpdate(entity);
    }
    return Unit.INSTANCE;
  }

  /**
   * Ignores the error and only returns Unit; doOnError here just observes and does not recover.
   */
  public static final Unit handleError(Throwable e) {
    return Unit.INSTANCE;
  }

  public static final void invokeErrorHandler(Function1 handler, Object value) {
    handler.invoke(value);
  }

  public final void subscribeToUpdates() {
    CompositeDisposable compositeDisposable = disposableDelegate;
    Observable observable = roadBlockUpdateRepository.observeUpdates();
    // Work on the upstream source runs on the secondary scheduler.
    Scheduler scheduler = ProviderRegistry.getInstance().getSecondaryProvider();
    Observable observable2 = observable.subscribeOn(scheduler);
    // Results are delivered on the primary scheduler, so handleUpdate runs there.
    Scheduler scheduler2 = ProviderRegistry.getInstance().getPrimaryProvider();
    Observable observable3 = observable2.observeOn(scheduler2);
    Function1 errorHandler = (Function1<Throwable, Unit>) e -> handleError(e);
    Observable observable4 = observable3.doOnError(o -> invokeErrorHandler(errorHandler, o));
    RoadBlockadeUpdater updater = this;
    Function1 updateHandler = (Function1<RoadBlockUpdateEntity, Unit>) entity -> handleUpdate(updater, entity);

    // subscribe() is called with no consumers; all work happens in the doOnNext side effect.
    Disposable disposable = observable4.doOnNext(o -> invokeUpdateHandler(updateHandler, o)).subscribe();
    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
    // Adding the subscription to the composite lets the owner cancel it.
    compositeDisposable.add(disposable);
  }

  public final void dispatchUpdate(RoadBlockUpdateEntity entity) {
    RoadBlockadeUpdater updater = this;
    // License data is read in a task posted to main. The channel call is then posted separately
    // through LibCore.postMain.
    LibCore.postMain(() -> sendWithLicense(updater, entity));
  }

  /**
   * Reads the licence number and email on the posted task; each check throws NullPointerException
   * if the license manager returns null, and then nothing is sent.
   */
  public static final void sendWithLicense(RoadBlockadeUpdater updater, RoadBlockUpdateEntity entity) {
    String userLicence = updater.licenseManager.getLicenseNumber();
    Intrinsics.checkNotNullExpressionValue(userLicence, "getLicenseNumber(...)");
    String userEmail = updater.licenseManager.getLicenseEmail();
    Intrinsics.checkNotNullExpressionValue(userEmail, "getLicenseEmail(...)");
    // The values are captured now and the channel call is posted as another task.
    LibCore.postMain(() -> sendUpdate(entity, userLicence, userEmail, updater));
  }

  public static final void sendUpdate(RoadBlockUpdateEntity entity, String userLicence, String userEmail, RoadBlockadeUpdater roadBlockadeUpdater) {
    // The payload has two nested maps, gpsPointA and gpsPointB, each with latitude and longitude,
    // plus the flat keys userLicence, userEmail, carSpeed and carDirection.
    Map mapOf = MapsKt.mapOf(

        PairFactoryKt.pairOf("gpsPointA", MapsKt.mapOf(
            PairFactoryKt.pairOf("latitude", entity.getMapGpsPointA().getLatitude()),
            PairFactoryKt.pairOf("longitude", entity.getMapGpsPointA().getLongitude())
        )),
        PairFactoryKt.pairOf("gpsPointB", MapsKt.mapOf(
            PairFactoryKt.pairOf("latitude", entity.getMapGpsPointB().getLatitude()),
            PairFactoryKt.pairOf("longitude", entity.getMapGpsPointB().getLongitude())
        )),
        PairFactoryKt.pairOf("userLicence", userLicence),
        PairFactoryKt.pairOf("userEmail", userEmail),
        PairFactoryKt.pairOf("carSpeed", entity.getSpeed()),
        PairFactoryKt.pairOf("carDirection", entity.getCourse())

    );
    // Called with no result callback, so any reply or error from the Dart side is not observed.
    roadBlockadeUpdater.channel.invokeMethod("sendRoadBlockadeUpdate", mapOf);
  }

  /**
   * Has no members; its constructor that takes a marker only calls the no-argument one.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}
  }
}
