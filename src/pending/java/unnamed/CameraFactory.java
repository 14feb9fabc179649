/*
 * Camera backend contract: createDevice builds a device for an id, and createUseCase resolves
 * surface stream specs for the requested use cases and sizes. A nested Provider creates the
 * factory from a context, a platform config and a set of strings, and may fail with
 * InitializationException.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.InitializationException;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CameraFactory extends FileChangeListener {
	CameraDevice createDevice(int cameraId, String cameraManagerCompatClass, int cameraStatusCallback, Size newSize, CameraConfig cameraConfig);

	SurfaceStreamSpecQueryResult createUseCase(int cameraId, String cameraManagerCompatClass, List<androidx.camera.core.impl.AttachedSurfaceInfo> useCases, Map<androidx.camera.core.impl.UseCaseConfig<?>, List<Size>> requestedSizes,
		UseCaseConfigs useCaseConfigs, boolean requiresUltraHdr, boolean returnDynamicRangeResults, boolean requiresAutoZoom);

	interface Provider {
		/**
		 * Setup failures are thrown as InitializationException instead of returning null.
		 */
		CameraFactory initialize(Context context, Object platformConfig, Set<String> set) throws InitializationException;
	}
}
