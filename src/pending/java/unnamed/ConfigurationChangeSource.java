/*
 * Declares a paired add and remove for Kf listeners that receive Configuration changes.
 */
package unnamed;

import android.content.res.Configuration;

public interface ConfigurationChangeSource {
    void addOnConfigurationChangedListener(Kf<Configuration> configuration);

    void removeOnConfigurationChangedListener(Kf<Configuration> configuration);
}
