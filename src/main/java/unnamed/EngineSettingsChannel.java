/*
 * Serves the Flutter method channel "pl.galnovex.common.flutter/engineSettings", mapping each
 * method name to a map-engine action or query. A toggle command runs its setter through
 * NativeTaskRunner, and on completion the value is stored in PreferenceStore2 under the matching
 * MapSettings key. Traffic on and off go to trafficUseCase instead. Queries answer through the
 * MethodChannel result. The traffic-lights query reads native settings on an exclusive executor
 * and posts its answer back through the main-loop Handler. Nothing is handled until register
 * attaches the handler to a messenger.
 */
package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import pl.galnovex.common.download.DownloadWorker;
import pl.galnovex.common.flutter.jni.FSettings;
import pl.galnovex.common.settings.SettingsValues.MapSettings;
import pl.galnovex.common.util.DebugProperties;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EngineSettingsChannel {
   /**
    * Target of the traffic on/off commands and of the isTrafficOn query; no other case uses it.
    */
   public final BinaryMessengerHolder trafficUseCase;
   /**
    * Main-loop Handler; the only reply sent through it is the traffic-lights answer, which is
    * computed on an executor.
    */
   public final Handler mainHandler;
   public static final EngineSettingsChannel.Companion COMPANION = new EngineSettingsChannel.Companion((DefaultConstructorMarker)null);

   public EngineSettingsChannel(BinaryMessengerHolder trafficUseCase, Handler mainLoopHandler) {
      Intrinsics.checkNotNullParameter(trafficUseCase, "trafficUseCase");
      Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
      this.trafficUseCase = trafficUseCase;
      this.mainHandler = mainLoopHandler;
   }

   /**
    * Logs the command, then hands two lambdas to runDirtyTask: the first applies the setter with
    * settingValue, and the second stores settingValue under command. The task is tagged
    * "EngineSettings.setOption." plus the key, so setPoiOff is tagged with the MAP_SHOW_POI key's
    * value.
    */
   public final void applySetting(String command, boolean settingValue, Transformer4<? super Boolean, Unit> action) {
      Intrinsics.checkNotNullParameter(command, "command");
      Intrinsics.checkNotNullParameter(action, "action");
      System.out.println("Executing command: " + command + ", settingValue: " + settingValue);
      NativeTaskRunner.instance.runDirtyTask(() -> invokeAction(action, settingValue),
            result -> persistSetting(command, settingValue, result), "EngineSettings.setOption." + command);
   }

   /**
    * Boxes settingValue for the generic invoke; each setter class unboxes it again before calling
    * FSettings.
    */
   public static final Unit invokeAction(Transformer4 action, boolean settingValue) {
      action.invoke(settingValue);
      return Unit.INSTANCE;
   }

   /**
    * The Unit argument is the first lambda's result and is only null-checked. The stored value is
    * the one the caller asked for, not a value read back from native settings.
    */
   public static final Unit persistSetting(String command, boolean settingValue, Unit it) {
      Intrinsics.checkNotNullParameter(it, "it");
      PreferenceStore2.putValue(command, settingValue);
      return Unit.INSTANCE;
   }

   /**
    * Each call creates a new MethodChannel on the given messenger and installs the handler on it.
    */
   public final void attachChannel(BinaryMessenger messenger) {
      EngineSettingsChannel channel = this;
      new MethodChannel(messenger, "pl.galnovex.common.flutter/engineSettings")
            .setMethodCallHandler((call, result) -> handleMethodCall(channel, call, result));
   }

   public static final void handleMethodCall(EngineSettingsChannel channel, MethodCall call, MethodChannel.Result result) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(result, "result");
      // If the method name is null, or is not listed, the call falls through without calling
      // result.
      String method = call.method;
      if (method != null) {
         String settingKey;
         switch (method) {
            // This case ends with break rather than return; both leave the method, because nothing
            // follows the switch.
            case "setTrafficOn":
               channel.trafficUseCase.setTraffic(true);
               System.out.println("Executing command: setTraffic, settingValue: true");
               break;
            // Example: setAddressesOff passes MapSettings.showAddressesKey, false and
            // AddressesOffSetter, so native addresses are switched off and false is stored under
            // that key.
            case "setAddressesOff":
               settingKey = MapSettings.showAddressesKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_ADDRESSES");
               channel.applySetting(settingKey, false, AddressesOffSetter.INSTANCE);
               return;
            // These getters answer on the calling thread; only isTrafficLightsOn is moved to an
            // executor.
            case "getThrottleDownloadSpeedKB":
               result.success(DebugProperties.getInstance().getThrottleDownloadSpeedKb());
               return;
            case "getCurrentDownloadSpeedKBps":
               result.success(DownloadWorker.Companion.getCurrentSpeedKbps());
               return;
            case "isUpdateMapIgnoringVersion":
               result.success(DebugProperties.getInstance().isUpdateMapIgnoringVersion());
               return;
            case "setTrafficLightsOn":
               settingKey = MapSettings.mapShowTrafficLightsKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_TRAFFIC_LIGHTS");
               channel.applySetting(settingKey, true, TrafficLightsOnSetter.INSTANCE);
               return;
            case "setTrafficOff":
               channel.trafficUseCase.setTraffic(false);
               System.out.println("Executing command: setTraffic, settingValue: false");
               return;
            case "isTrafficLightsOn":
               // Reads FSettings on the EXCLUSIVE executor and passes the Boolean, unboxed by the
               // cast, to postResult. postResult replies through the main handler.
               NativeTaskRunner.instance.runWithExecutorAndLog(() -> readTrafficLightsOn(),
                     (Transformer4<Boolean, Unit>) isOn -> postResult(channel, result, (boolean) isOn),
                     EventBus2.ExecutorType.EXCLUSIVE, "EngineSettings.isTrafficLightsOn");
               return;
            case "setTransportOn":
               settingKey = MapSettings.showTransportKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_TRANSPORT");
               channel.applySetting(settingKey, true, TransportOnSetter.INSTANCE);
               return;
            case "setBuildingsOn":
               settingKey = MapSettings.showBuildingsKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_BUILDINGS");
               channel.applySetting(settingKey, true, BuildingsOnSetter.INSTANCE);
               return;
            case "setPoiOff":
               settingKey = MapSettings.mapShowPoiKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_POI");
               channel.applySetting(settingKey, false, PoiOffSetter.INSTANCE);
               return;
            case "setAddressesOn":
               settingKey = MapSettings.showAddressesKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_ADDRESSES");
               channel.applySetting(settingKey, true, AddressesOnSetter.INSTANCE);
               return;
            case "setTransportOff":
               settingKey = MapSettings.showTransportKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_TRANSPORT");
               channel.applySetting(settingKey, false, TransportOffSetter.INSTANCE);
               return;
            case "setPoiOn":
               settingKey = MapSettings.mapShowPoiKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_POI");
               channel.applySetting(settingKey, true, PoiOnSetter.INSTANCE);
               return;
            case "setBuildingsOff":
               settingKey = MapSettings.showBuildingsKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_BUILDINGS");
               channel.applySetting(settingKey, false, BuildingsOffSetter.INSTANCE);
               return;
            case "setTrafficLightsOff":
               settingKey = MapSettings.mapShowTrafficLightsKey;
               Intrinsics.checkNotNullExpressionValue(settingKey, "MAP_SHOW_TRAFFIC_LIGHTS");
               channel.applySetting(settingKey, false, TrafficLightsOffSetter.INSTANCE);
               return;
            case "getCurrentDownloadFileName":
               result.success(DownloadWorker.Companion.getCurrentFileName());
               return;
            case "isTrafficOn":
               result.success(channel.trafficUseCase.isTrafficOn());
               return;
            default:
               break;
         }
      }
   }

   /**
    * Public entry point; it null-checks the messenger and then attaches the channel.
    */
   public final void register(BinaryMessenger binaryMessenger) {
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      this.attachChannel(binaryMessenger);
   }

   public static final boolean readTrafficLightsOn() {
      return FSettings.isTrafficLightsOn();
   }

   /**
    * Gets the value read by readTrafficLightsOn. Posting defers result.success to the main loop
    * through mainHandler instead of calling it on the current thread.
    */
   public static final Unit postResult(EngineSettingsChannel channel, MethodChannel.Result result, boolean isTrafficLightsOn) {
      channel.mainHandler.post(() -> sendResult(result, isTrafficLightsOn));
      return Unit.INSTANCE;
   }

   public static final void sendResult(MethodChannel.Result result, boolean isTrafficLightsOn) {
      result.success(isTrafficLightsOn);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
