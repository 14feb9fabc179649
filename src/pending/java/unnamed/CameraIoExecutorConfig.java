/*
 * Config option key under which a CameraX configuration stores the Executor used for I/O work.
 */
package unnamed;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.Config;

import java.util.concurrent.Executor;

public interface CameraIoExecutorConfig extends ReadableConfig {
  Config.Option<Executor> IO_EXECUTOR = Config.Option.create("camerax.core.io.ioExecutor",
      Executor.class);
}
