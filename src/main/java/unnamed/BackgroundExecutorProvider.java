/*
 * Exposes a background executor stored in a CameraX config under a fixed option key, and falls
 * back to the caller's executor when that option is absent.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface BackgroundExecutorProvider extends ReadableConfig {
   Config.Option<Executor> backgroundExecutorOption = Config.Option.create("camerax.core.thread.backgroundExecutor", Executor.class);

   default Executor getBackgroundExecutorOrDefault(Executor defaultExecutor) {
      return this.retrieveOption(backgroundExecutorOption, defaultExecutor);
   }
}
