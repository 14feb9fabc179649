package unnamed;

import dagger.internal.Preconditions;

public final class TripFactory implements Provider2<DiskSpaceWrapper> {
  /**
   * Static factory; the result of AppHelper.createKad is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DiskSpaceWrapper create(ConvertSizeWrapper kadLruCache) {
    return Preconditions.checkNotNullFromProvides(AppHelper.createKad(kadLruCache));
  }
}
