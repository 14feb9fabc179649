/*
 * Opens a Flutter event channel on the given messenger and forwards success, error and
 * end-of-stream calls to the sink the listener currently provides. The stream handler stores that
 * sink on listen and clears it on cancel. Events sent while nobody listens are dropped without
 * error.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class ForwardingEventSink implements EventChannel.EventSink {
   /**
    * Null until the first listen and after each cancel; the handler writes it and the forwarding
    * methods read it.
    */
   public EventChannel.EventSink sink;

   public ForwardingEventSink(BinaryMessenger messenger, String eventChannel) {
      EventChannel channel = new EventChannel(messenger, eventChannel);
      channel.setStreamHandler(new EventChannel.StreamHandler() {
         @Override
         public void onListen(Object arguments, EventChannel.EventSink events) {
            ForwardingEventSink.setSink(ForwardingEventSink.this, events);
         }

         @Override
         public void onCancel(Object arguments) {
            ForwardingEventSink.setSink(ForwardingEventSink.this, null);
         }
      });
   }

   /**
    * Static setter used by the anonymous handler; it returns the sink it stored.
    */
   public static EventChannel.EventSink setSink(ForwardingEventSink target, EventChannel.EventSink sink) {
      target.sink = sink;
      return sink;
   }

   @Override
   public void success(Object event) {
      // The field is read once into a local, so clearing it between the null check and the call
      // cannot cause a null dereference.
      EventChannel.EventSink current = this.sink;
      if (current != null) {
         current.success(event);
      }

   }

   @Override
   public void error(String errorCode, String errorMessage, Object errorDetails) {
      EventChannel.EventSink current = this.sink;
      if (current != null) {
         current.error(errorCode, errorMessage, errorDetails);
      }

   }

   @Override
   public void endOfStream() {
      EventChannel.EventSink current = this.sink;
      if (current != null) {
         current.endOfStream();
      }

   }
}
