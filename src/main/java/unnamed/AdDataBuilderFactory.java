/*
 * Hands out a fresh AdData.Builder on every call to newBuilder.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
  public static AdData.Builder newBuilder() {
    return new AdData.Builder();
  }
}
