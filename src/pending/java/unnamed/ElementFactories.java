package unnamed;

public final class ElementFactories {
  /**
   * Produces an ElementFactories for a given MediaItem.
   */
  public interface Factory
  {
    ElementFactories create(MediaItem mediaItem);
  }
}
