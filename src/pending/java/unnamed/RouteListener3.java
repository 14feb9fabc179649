/*
 * Callback for two route events: a start carrying a ParsableByteArray, and an update carrying
 * three objects.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public interface RouteListener3 {
  void onRouteStarted(ParsableByteArray extras);

  void onRouteUpdated(SampleSource blockSignature,
      ConfigurableSession counter, TextDecoder.IdGenerator totalItems);
}
