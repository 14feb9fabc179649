/*
 * Wraps a URL as a PageUrl tagged with "store" and keeps its own field, so equality, hashing and
 * the text form depend on that URL alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StoreAnalyticsUrl extends PageUrl {

  public final String url3;

  public StoreAnalyticsUrl(String url3) {
    super(url3, "store");
    Intrinsics.checkNotNull(url3, "url");
    this.url3 = url3;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StoreAnalyticsUrl)) {
      return false;
    }
    StoreAnalyticsUrl that = (StoreAnalyticsUrl) obj;
    if (!Intrinsics.areEqual(url3, that.url3)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Agrees with equals, which compares only url3; the constructor's null check runs before url3
    // is assigned, so a constructed instance never holds null here.
    return url3.hashCode();
  }

  @Override
  public String toString() {
    return "AnalyticsUrlPassingModelForAppInstalledFromStore(url=" + url3 + ")";
  }
}
