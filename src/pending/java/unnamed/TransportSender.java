package unnamed;

import android.annotation.SuppressLint;

/**
 * Sends a request through the transport of a {@link JsonRequest}; other bodies are only logged.
 */
public final class TransportSender {

  @SuppressLint("DiscouragedApi")
  public static void forceSend(final ConvertedBody<?> body, final Destination2 destination) {
    // Only JSON requests carry a transport to encode. Any other body is logged with a warning and
    // never sent.
    if (body instanceof JsonRequest) {
      final JsonRequest request = (JsonRequest) body;
      final SerializerBase json = request.getTransport().encode(destination);
      RequestDispatcher.getInstance().getConfig().enqueue(json, 1);
      
    } else {
      TLog.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", body);
    }
  }
  
}
