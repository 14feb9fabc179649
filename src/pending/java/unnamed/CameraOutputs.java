/*
 * Returns a list of Yrq objects through getOutputConfigs.
 */
package unnamed;

import java.util.List;

public interface CameraOutputs {
    List<androidx.camera.core.impl.Yrq> getOutputConfigs();
}
