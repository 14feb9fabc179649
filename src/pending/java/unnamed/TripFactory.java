package unnamed;

import dagger.internal.Preconditions;

public final class TripFactory implements Provider2<DeviceStorageInfo> {
  /**
   * Static factory; the result of AppHelper.createKad is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DeviceStorageInfo create(ConvertSizeWrapper kadLruCache) {
    return Preconditions.checkNotNullFromProvides(AppHelper.createKad(kadLruCache));
  }
}
