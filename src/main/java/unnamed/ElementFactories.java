/*
 * Declares only a factory interface that turns a MediaItem into an ElementFactories instance.
 */
package unnamed;

import androidx.media3.common.MediaItem;

public final class ElementFactories {
  public interface Factory
  {
    ElementFactories create(MediaItem mediaItem);
  }
}
