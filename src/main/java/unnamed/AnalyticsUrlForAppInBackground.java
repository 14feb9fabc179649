/*
 * Wraps a URL as a page URL with the fixed tag "application_in_background"; equality, hashing and
 * the string form depend only on the URL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics URL model used while the application is in background.
 */
public final class AnalyticsUrlForAppInBackground extends PageUrl {
  public final String url;

  public AnalyticsUrlForAppInBackground(String url) {
    // The tag given to the superclass is the same for every instance, so two instances can differ
    // only by URL, which is why equals and hashCode ignore the tag.
    super(url, "application_in_background");
    Intrinsics.checkNotNull(url, "url");
    this.url = url;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AnalyticsUrlForAppInBackground)) {
      return false;
    }

    AnalyticsUrlForAppInBackground os = (AnalyticsUrlForAppInBackground) other;
    if (!Intrinsics.areEqual(url, os.url)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return url.hashCode();
  }

  @Override
  public String toString() {
    return "AnalyticsUrlPassingModelForAppInBackground(url=" + url + ")";
  }
}
