/*
 * Declares a camera source that identifies and lists cameras, exposes their info and
 * configuration, and opens a camera by id, with a no-op default shutdown. Factory builds one from
 * a context, executor, options, timeout, callback and filter, and CameraIdFilter narrows a list of
 * ids.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.List;
import java.util.Set;
import androidx.camera.core.CameraFilter;

public interface CameraInterface extends StringListCallback {
  Object getCameraId();

  Set<String> getAvailableCameraIds();

  AsyncValue<List<CameraInfoItem>> getCameraInfos();

  CameraConfig getCameraConfig();

  CameraHandle openCamera(String cameraId) throws CameraUnavailableException;

  default void shutdown() {
  }

  public interface Factory {
    @SuppressLint("LambdaLast")
    CameraInterface create(Context context, HandlerExecutor executor, CameraOptions options, long timeout, CameraCallback callback, CameraFilter filter) throws InitializationException;
  }

  public interface CameraIdFilter {
    List<String> filter(List<String> cameraIds) throws InitializationException;
  }
}
