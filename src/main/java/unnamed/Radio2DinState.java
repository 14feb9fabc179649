/*
 * Works out once per process whether the device should be treated as a 2-DIN radio, and shares the
 * answer. initialize, or any observer, triggers Detector.detect, which runs checkIs2DinRadio on
 * the IO scheduler and handles the outcome on the main thread. A success stores the answer in
 * is2DinRadio and publishes it on radioSubject, while a failure only publishes false. Observers
 * subscribe through observeRadio2Din and get the latest value on the main thread, even when they
 * subscribe after detection has finished.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.DeviceType;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Radio2DinState {
   /**
    * Volatile because onDetectionResult writes it on the main thread while isRadio2Din may read it
    * from any thread; it stays false until a detection succeeds with true.
    */
   public static volatile boolean is2DinRadio;
   public static final Radio2DinState.Detector detector = new Radio2DinState.Detector();
   public static final Logger5 logger = null;
   /**
    * Starts false and is flipped once by detect, never reset, so the check runs at most once per
    * process.
    */
   public static final AtomicBoolean detectionStarted;
   /**
    * A BehaviorSubject replays its latest value to new subscribers; until detection finishes it
    * holds nothing, so observers wait.
    */
   public static final BehaviorSubject<Boolean> radioSubject;

   public static final boolean isRadio2Din() {
      return is2DinRadio;
   }

   public final void initialize() {
      Detector.runDetection(detector);
         HeadUnitDetector headUnitDetector = HeadUnitDetector.INSTANCE;
         Context appContext = AppBase.getAppCtx();
         Intrinsics.checkNotNullExpressionValue(appContext, "getAppCtx(...)");
         headUnitDetector.init(appContext);
   }

   public final void observeRadio2Din(Function1<? super Boolean, Unit> deviceIs2DinRadio) {
      Intrinsics.checkNotNullParameter(deviceIs2DinRadio, "deviceIs2DinRadio");
      // Getting the observable also starts detection if no earlier call has, so observing alone is
      // enough to trigger the check.
      Observable<Boolean> oc = detector.getRadio2DinObservable().observeOn(MainThreadSchedulers.getMainThreadScheduler());
      Function1 callback = (Function1<Boolean, Unit>) (b) -> {
         return dispatchResult(deviceIs2DinRadio, b);
      };
      oc.subscribe(o -> {invokeCallback(callback, o);});
   }

   public static final Unit dispatchResult(Function1 callback, Boolean value) {
          // Rejects a null emission with an exception before the caller's function sees it.
          Intrinsics.checkNotNull(value);
          callback.invoke(value);
          return Unit.INSTANCE;
   }

   public static final void invokeCallback(Function1 callback, Object p0) {
      callback.invoke(p0);
   }

   static {
      AtomicBoolean started = new AtomicBoolean(false);
      detectionStarted = started;
      BehaviorSubject<Boolean> subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
      radioSubject = subject;

   }

   public static final AtomicBoolean getDetectionStarted() {
      return detectionStarted;
   }

   public static final Logger5 getLogger() {
      return logger;
   }

   public static final BehaviorSubject getRadioSubject() {
      return radioSubject;
   }

   public static final void setRadio2Din(boolean value) {
      is2DinRadio = value;
   }

   public static final class Detector {
      public final Observable<Boolean> getRadio2DinObservable() {
          detect();
          // hide exposes only an Observable view, so holders cannot push values into the shared
          // subject.
          Observable observable = Radio2DinState.getRadioSubject().hide();
          Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
          return observable;
      }

      public final boolean isRadio2DinDetected() {
         return Radio2DinState.isRadio2Din();
      }

      public final boolean isBatteryPresent() {
         if (BatteryFlag.INSTANCE.getNoBattery()) {
            return false;
         } else {
            // Registering a null receiver for this sticky broadcast only returns the last battery
            // intent without subscribing; the result is null if none has been sent.
            Intent batteryStatus =  AppContext.getAppContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // A null intent or a missing "present" extra both count as no battery.
            return batteryStatus != null ? batteryStatus.getBooleanExtra("present", false) : false;
         }
      }

      public static final void runDetection(Detector detector) {
         detector.detect();
      }

      // Runs the detection once, off the main thread, and publishes the result.
      public final void detect() {
         // compareAndSet lets exactly one caller, across threads, launch the check; later calls
         // return at once and rely on the subject's replay.
         if (Radio2DinState.getDetectionStarted().compareAndSet(false, true)) {
             Function1 resultCallback = (Function1<Boolean, Unit>) (b) -> {
                return onDetectionResult(b);
             };
              Consumer successConsumer =  o -> invokeOnSuccess(resultCallback, o);
              Function1 errorCallback = (Function1<Throwable, Unit>) (e) -> {
                 return onDetectionError(e);
              };
             // The check runs on the IO scheduler, and both the result and error handlers run on
             // the main thread.
             Single.fromCallable(() -> checkIs2DinRadio()).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainThreadScheduler()).subscribe(successConsumer, o -> {invokeOnNext(errorCallback, o);});
         }
      }

      public static final Boolean checkIs2DinRadio() {
         // Example: with a non-2-DIN device type and no battery present this returns true; with a
         // battery present it returns false.
         return  (DeviceType.getInstance().is2DinRadioDevice() || !Radio2DinState.detector.isBatteryPresent());
      }

      public static final void invokeOnSuccess(Function1 callback, Object p0) {
         callback.invoke(p0);
      }

      public static final Unit onDetectionResult(Boolean value) {
         Logger5 log = Radio2DinState.getLogger();
         if (log != null) {
            log.info("radio 2 din " + value);
         }

           Intrinsics.checkNotNull(value);
            // The flag is set before the emission below, so observers reading isRadio2Din inside
            // their callback see the new value.
            Radio2DinState.setRadio2Din(value);
         // Foreground is only ever switched on here, and never switched off when the value is
         // false.
         if (value) {
            ForegroundChecker.setForeground(true);
         }

          Radio2DinState.getRadioSubject().onNext(value);
        return Unit.INSTANCE;
      }

      public static final void invokeOnNext(Function1 callback, Object p0) {
         callback.invoke(p0);
      }

      public static final Unit onDetectionError(Throwable e) {
          Logger5 log = Radio2DinState.getLogger();
          Throwable obj = e;
         if (log != null) {
            log.verbose("radio 2 din detection failed: " + obj);
         }

          // A failed check publishes false but leaves is2DinRadio as it was, and detectionStarted
          // stays true, so the check is not retried.
          Radio2DinState.getRadioSubject().onNext(false);
          return Unit.INSTANCE;
      }

      public Detector() {
      }

      public Detector(DefaultConstructorMarker marker) {
         this();
      }
   }
}
