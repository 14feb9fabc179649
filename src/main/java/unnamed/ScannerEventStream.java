/*
 * Bridges native scanner events to a Flutter event channel. The instance registers itself as the
 * channel's stream handler and keeps the sink from onListen until onCancel. Sends from any thread
 * are posted to the main looper and dropped silently when no Dart listener is attached. dispose
 * unregisters the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ScannerEventStream implements EventChannel.StreamHandler {
   public final EventChannel eventChannel;
   public EventChannel.EventSink eventSink;

   public ScannerEventStream(BinaryMessenger binaryMessenger) {
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      // The channel name must match the one the Dart side listens on, or no events arrive.
      EventChannel channel = new EventChannel(binaryMessenger, "dev.steenbakker.mobile_scanner/scanner/event");
      this.eventChannel = channel;
      // Registering in the constructor means onListen and onCancel can arrive as soon as
      // construction finishes.
      channel.setStreamHandler(this);
   }

   /**
    * Runs on the main thread. It reads the sink at delivery time, so an event posted before
    * onCancel is dropped rather than sent to a closed stream.
    */
   public static final void sendEventOnMain(ScannerEventStream stream, Map event) {
      EventChannel.EventSink sink = stream.eventSink;
      if (sink != null) {
         sink.success(event);
      }

   }

   @Override
   public void onListen(Object arguments, EventChannel.EventSink events) {
      this.eventSink = events;
   }

   public static final void sendErrorOnMain(ScannerEventStream stream, String errorCode, String errorMessage, Object errorDetails) {
      EventChannel.EventSink sink = stream.eventSink;
      if (sink != null) {
         sink.error(errorCode, errorMessage, errorDetails);
      }

   }

   public final void sendEvent(Map<String, ? extends Object> event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // The Flutter event sink must be used on the platform main thread, so every send is posted
      // there, whatever the calling thread.
      new Handler(Looper.getMainLooper()).post(() -> sendEventOnMain(this, event));
   }

   public final void sendError(String errorCode, String errorMessage, Object errorDetails) {
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
      new Handler(Looper.getMainLooper()).post(() -> sendErrorOnMain(this, errorCode, errorMessage, errorDetails));
   }

   public final void dispose() {
      // The stored sink itself is only cleared by onCancel.
      this.eventChannel.setStreamHandler(null);
   }

   @Override
   public void onCancel(Object arguments) {
      this.eventSink = null;
   }
}
