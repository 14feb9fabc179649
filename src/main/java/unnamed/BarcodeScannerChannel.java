/*
 * Bridges a barcode scanner to a Flutter method channel in both directions. attach stores an
 * outgoing MethodChannel, starts two Rx subscriptions on barcodeRepository (scan-in-progress flags
 * and scanned barcodes) and registers a handler for incoming calls. Each emission and each
 * incoming command is posted to mainLoopHandler; from there flags go out as updateScanInProgress
 * and barcodes as onBarcodeUpdate. Incoming enableScanner, disableScanner and scannerExists calls
 * go to the three use-case fields. The subscriptions are held in disposableDelegate, whose owner
 * decides when they end.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerChannel {
   /**
    * Set only by attach; until then it is null and the send methods drop every outgoing message.
    */
   public MethodChannel channel;
   public final DeferredResult barcodeRepository;
   public final BarcodeRepositoryController enableScannerUseCase;
   public final DisableScannerUseCase disableScannerUseCase;
   public final ZebraScanner scannerExistsUseCase;
   public final CompositeDisposable disposableDelegate;
   public final ProviderRegistry appSchedulers;
   public final Handler mainLoopHandler;
   public static final BarcodeScannerChannel.Companion sentinel = new BarcodeScannerChannel.Companion((DefaultConstructorMarker)null);
   public static final ChannelOption NO_OPTION = null;

   /**
    * Every argument is checked with Intrinsics, and a null one throws before any field is
    * assigned.
    */
   public BarcodeScannerChannel(DeferredResult barcodeRepository, BarcodeRepositoryController enableScannerUseCase, DisableScannerUseCase disableScannerUseCase, ZebraScanner scannerExistsUseCase, CompositeDisposable disposableDelegate, ProviderRegistry appSchedulers, Handler mainLoopHandler) {
      Intrinsics.checkNotNullParameter(barcodeRepository, "barcodeRepository");
      Intrinsics.checkNotNullParameter(enableScannerUseCase, "enableScannerUseCase");
      Intrinsics.checkNotNullParameter(disableScannerUseCase, "disableScannerUseCase");
      Intrinsics.checkNotNullParameter(scannerExistsUseCase, "scannerExistsUseCase");
      Intrinsics.checkNotNullParameter(disposableDelegate, "disposableDelegate");
      Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
      Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
      this.barcodeRepository = barcodeRepository;
      this.enableScannerUseCase = enableScannerUseCase;
      this.disableScannerUseCase = disableScannerUseCase;
      this.scannerExistsUseCase = scannerExistsUseCase;
      this.disposableDelegate = disposableDelegate;
      this.appSchedulers = appSchedulers;
      this.mainLoopHandler = mainLoopHandler;
   }

   public final void attach(BinaryMessenger binaryMessenger) {
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      // The stored channel is used only for outgoing invokeMethod calls; it is assigned before
      // subscribeAll so that posted emissions can find it.
      this.channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/barcodeChannel");
      this.subscribeAll();
      // Incoming calls are handled through a second MethodChannel instance bound to the same name,
      // which routes them to the static onMethodCall with this as owner.
      new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/barcodeChannel").setMethodCallHandler((call, result) -> onMethodCall(this, call, result));
   }

   public final void subscribeAll() {
      this.subscribeToBarcodes();
      this.subscribeToScanState();
   }

   public final void subscribeToScanState() {
      Function1 errorHandler = (Function1<Throwable, Unit>) e -> handleScanStateError(e);
      // Work subscribes on the secondary provider and is observed on the primary one; doOnError
      // only observes, so after an error the stream still terminates and no later flags arrive.
      Observable observable = this.barcodeRepository.queryFlag().subscribeOn(this.appSchedulers.getSecondaryProvider()).observeOn(this.appSchedulers.getPrimaryProvider()).doOnError(o -> forwardScanStateError(errorHandler, o));
      Function1 successHandler = (Function1<Boolean, Unit>) inProgress -> onScanState(this, inProgress);
      Observable onSuccess = observable.doOnNext(o -> forwardScanState(successHandler, o));
      // subscribe() is called with no consumers, so all handling happens in the doOn hooks above.
      Disposable subscriber = onSuccess.subscribe();
      Intrinsics.checkNotNullExpressionValue(subscriber, "subscribe(...)");
      // Added to the shared CompositeDisposable so its owner can stop both subscriptions together.
      this.disposableDelegate.add(subscriber);
   }

   public static final void forwardScanStateError(Function1 handler, Object value) {
      handler.invoke(value);
   }

   public static final void forwardScanState(Function1 handler, Object value) {
      handler.invoke(value);
   }

   // Errors are ignored.
   public static final Unit handleScanStateError(Throwable e) {
      return Unit.INSTANCE;
   }

   public static final Unit onScanState(BarcodeScannerChannel owner, Boolean inProgress) {
      // A null flag throws NullPointerException here before it is unboxed into
      // publishScanInProgress.
      Intrinsics.checkNotNull(inProgress);
      owner.publishScanInProgress(inProgress);
      return Unit.INSTANCE;
   }

   public final void subscribeToBarcodes() {
      Function1 errorHandler = (Function1<Throwable, Unit>) e -> handleBarcodeError(e);
      // Uses the same scheduler and error path as subscribeToScanState, applied to the barcode
      // stream.
      Observable observable = this.barcodeRepository.getResult().subscribeOn(this.appSchedulers.getSecondaryProvider()).observeOn(this.appSchedulers.getPrimaryProvider()).doOnError(o -> forwardBarcodeError(errorHandler, o));
      Function1 successHandler = (Function1<BarcodeEntity, Unit>) barcode -> onBarcode(this, barcode);
      Observable onSuccess = observable.doOnNext(o -> forwardBarcode(successHandler, o));
      Disposable subscriber = onSuccess.subscribe();
      Intrinsics.checkNotNullExpressionValue(subscriber, "subscribe(...)");
      this.disposableDelegate.add(subscriber);
   }

   public static final void forwardBarcodeError(Function1 handler, Object value) {
      handler.invoke(value);
   }

   public static final void forwardBarcode(Function1 handler, Object value) {
      handler.invoke(value);
   }

   public static final Unit onBarcode(BarcodeScannerChannel owner, BarcodeEntity barcode) {
      // A null barcode throws here instead of being posted.
      Intrinsics.checkNotNull(barcode);
      owner.publishBarcode(barcode);
      return Unit.INSTANCE;
   }

   // Errors are ignored.
   public static final Unit handleBarcodeError(Throwable e) {
      return Unit.INSTANCE;
   }

   /**
    * Only scannerExists answers through result; enableScanner and disableScanner return without
    * calling it, and a null or unknown method name leaves result untouched.
    */
   public static final void onMethodCall(BarcodeScannerChannel owner, MethodCall call, MethodChannel.Result result) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(result, "result");
      String method = call.method;
      if(method != null) {
         // The switch matches on hashCode, and equals then guards against collisions; a matching
         // hash whose equals fails falls into the next case's equals check, which also fails, so
         // it ends as if nothing matched.
         switch(method.hashCode()) {
         case -1264533765:
            if(method.equals("enableScanner")) {
               owner.enableScanner();
               return;
            }
         case -808987146:
            if(method.equals("disableScanner")) {
               owner.disableScanner();
               return;
            }
         case 1024778234:
            if(method.equals("scannerExists")) {
               owner.replyScannerExists(result);
               return;
            }
         }
      }
   }

   public final void publishScanInProgress(boolean inProgress) {
      Runnable task = () -> {
         sendScanInProgress(this, inProgress);
      };
      // Posting moves invokeMethod off the Rx observer thread onto the thread of mainLoopHandler,
      // in posting order.
      this.mainLoopHandler.post(task);
   }

   public static final void sendScanInProgress(BarcodeScannerChannel owner, boolean inProgress) {
      MethodChannel channel = owner.channel;
      // Before attach the flag is dropped, not queued.
      if(channel != null) {
         channel.invokeMethod("updateScanInProgress", Boolean.valueOf(inProgress));
      }

   }

   public final void publishBarcode(BarcodeEntity barcode) {
      Runnable task = () -> {
         sendBarcode(this, barcode);
      };
      this.mainLoopHandler.post(task);
   }

   public static final void sendBarcode(BarcodeScannerChannel owner, BarcodeEntity barcode) {
      MethodChannel channel = owner.channel;
      if(channel != null) {
         // Only the payload of the entity is sent, not the entity itself.
         channel.invokeMethod("onBarcodeUpdate", barcode.getPayload());
      }

   }

   public final void enableScanner() {
      Runnable task = () -> {
         runEnableScanner(this);
      };
      // The use case runs later on the handler's thread, after onMethodCall has returned.
      this.mainLoopHandler.post(task);
   }

   public static final void runEnableScanner(BarcodeScannerChannel owner) {
      owner.enableScannerUseCase.load();
   }

   public final void disableScanner() {
      Runnable task = () -> {
         runDisableScanner(this);
      };
      // Uses the same deferred execution as enableScanner.
      this.mainLoopHandler.post(task);
   }

   public static final void runDisableScanner(BarcodeScannerChannel owner) {
      owner.disableScannerUseCase.execute();
   }

   public final void replyScannerExists(MethodChannel.Result result) {
      // The check runs immediately on the calling thread and only the reply is posted; for
      // example, a true check ends as result.success(true) on the handler thread.
      boolean isScanner = this.scannerExistsUseCase.isZebraScanner();
      Runnable task = () -> {
         sendScannerExists(result, isScanner);
      };
      this.mainLoopHandler.post(task);
   }

   public static final void sendScannerExists(MethodChannel.Result result, boolean isScanner) {
      result.success(Boolean.valueOf(isScanner));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
