/*
 * Callback that receives a list of strings and may throw CameraUpdateException.
 */
package unnamed;

import androidx.camera.core.impl.CameraUpdateException;

import java.util.List;

public interface FileChangeListener {
    void onFilesChanged(List<String> list) throws CameraUpdateException;
}
