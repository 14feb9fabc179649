package unnamed;

import androidx.camera.core.impl.return_;
import androidx.camera.core.impl.yQi;

import java.util.concurrent.Executor;

public interface CameraIoExecutorConfig extends return_ {
  /**
   * Config option holding the Executor CameraX uses for IO work.
   */
  yQi.gGv<Executor> IO_EXECUTOR = yQi.gGv.gGv("camerax.core.io.ioExecutor",
      Executor.class);
}
