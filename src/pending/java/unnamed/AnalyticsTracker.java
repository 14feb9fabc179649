/*
 * Describes an analytics tracker by URL, level and name, and opens sessions for it. The
 * constructor rejects a malformed URL with a RuntimeException wrapping MalformedURLException;
 * equality and hash use url, level and name only.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public class AnalyticsTracker {

  public String baseUrl;
  public String url;
  public int level;
  public String name;

  public AnalyticsTracker(final String trackerUrl,
                          final int level,
                          final String name) {
    try {
      new URL(trackerUrl);
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    }

    this.url = trackerUrl;
    this.level = level;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * Mutates this tracker rather than copying it, which changes its equals and hashCode result;
   * don't rename one held as a hash key.
   */
  public AnalyticsTracker withName(String name) {
    this.name = name;
    return this;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public static AnalyticsTracker create(final String trackerUrl, final int level) {
    return new AnalyticsTracker(trackerUrl, level, "Default Tracker");
  }

  public AnalyticsSession newSession(final ContextProvider contextProvider) {
    if (baseUrl == null) {
      baseUrl = String.format("https://%s/", contextProvider.getContext().getPackageName());
    }
    return new AnalyticsSession(contextProvider, this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AnalyticsTracker tk = (AnalyticsTracker) o;

    return level == tk.level && url.equals(tk.url) &&  name.equals(tk.name);

  }

  @Override
  public int hashCode() {
    int result = url.hashCode();
    result = 31 * result + level;
    result = 31 * result + name.hashCode();
    return result;
  }

  public int getLevel() {
    return level;
  }

  public String getUrl() {
    return url;
  }
}
