package unnamed;

public final class TripFactory implements Provider2<DiskSpaceWrapper> {
  /**
   * Static factory; the result of AppHelper.createKad is passed through Wrappers.provide.
   */
  public static DiskSpaceWrapper create(ConvertSizeWrapper kadLruCache) {
    return Wrappers.provide(AppHelper.createKad(kadLruCache));
  }
}
