/*
 * Pairs a fixed multi-window flag with a Configuration; the one-argument constructor leaves
 * configuration null until assigned directly.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChange2 {
  public final boolean multiWindow;
  public Configuration configuration;

  public ConfigChange2(boolean multiWindow) {
    this.multiWindow = multiWindow;
  }

  public ConfigChange2(boolean multiWindow, Configuration newConfig) {
    this(multiWindow);
    configuration = newConfig;
  }

  public final boolean isMultiWindow() {
    return multiWindow;
  }
}
