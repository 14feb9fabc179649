/*
 * Writes the given value into the Configuration's colorMode field, changing the passed object in
 * place.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationColorMode {
  public static void setColorMode(Configuration config, int colorMode) {
    config.colorMode = colorMode;
  }
}
