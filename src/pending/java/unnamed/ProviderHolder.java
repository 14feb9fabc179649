/*
 * Exposes one shared CameraX CameraConfig, created when ProviderHolder is initialized; its
 * getConfig() returns an empty OptionsBundle and its compatibility id wraps a new Object made once
 * per DefaultProvider.
 */
package unnamed;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.Config;

public class ProviderHolder {

   public static final CameraConfig provider = new DefaultProvider();

   public static CameraConfig getProvider() {
      return provider;
   }

   public static final class DefaultProvider implements CameraConfig {
      public final ObjectIdentifier holder = ObjectIdentifier.create(new Object());

      @Override
      public ObjectIdentifier getCompatibilityId() {
         return holder;
      }

      @Override
      public Config getConfig() {
         return OptionsBundle.emptyBundle();
      }
   }
}
