/*
 * Interface for applying output surfaces to a camera session. It returns either the shared Idle
 * instance when nothing changed, or a Success carrying deferred surface callbacks per stream and
 * the output surfaces per output. Success behaves as a value type: its equality, hash code and
 * string form all come from those two maps.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public interface SurfaceConfigurator {

    /**
     * Result of a {@link #configure} operation.
     */
    interface Result2 {

        /**
         * Indicates the configure operation produced no new results.
         */
        final class Idle implements Result2 {

            /**
             * Idle declares no fields or equals, so this one instance stands for every idle
             * result.
             */
            public static final Idle INSTANCE = new Idle();
        }

        /**
         * Indicates the configure operation generated changed results.
         */
        final class Success implements Result2 {

            public final Map<StreamId, SurfaceCallback> deferredMap;
            public final Map<OutputId, Surface> outputSurfaces;

            public Success(Map<StreamId, ? extends SurfaceCallback> deferred,
                    Map<OutputId, ? extends Surface> outputSurfaceMap) {
                // Both maps are required; a null throws before any field is set.
                Intrinsics.checkNotNull(deferred, "deferred");
                Intrinsics.checkNotNull(outputSurfaceMap, "outputSurfaceMap");
                // Unchecked casts narrow the wildcard map types to exact value types. The maps are
                // stored as given, not copied, so later changes by the caller show through.
                this.deferredMap = (Map<StreamId, SurfaceCallback>) deferred;
                this.outputSurfaces = (Map<OutputId, Surface>) outputSurfaceMap;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Success)) {
                    return false;
                }
                Success other = (Success) o;
                // Intrinsics.areEqual compares with equals after a null check, so two Success
                // objects with equal map contents are equal.
                if (!Intrinsics.areEqual(deferredMap, other.deferredMap)) {
                    return false;
                }
                if (!Intrinsics.areEqual(outputSurfaces, other.outputSurfaces)) {
                    return false;
                }
                return true;
            }

            public final Map<StreamId, SurfaceCallback> getDeferredMap() {
                return deferredMap;
            }

            public final Map<OutputId, Surface> getOutputSurfaces() {
                return outputSurfaces;
            }

            @Override
            public int hashCode() {
                // Combines the two map hashes as 31 * deferred + outputs, matching the fields
                // equals compares.
                return deferredMap.hashCode() * 31 + outputSurfaces.hashCode();
            }

            @Override
            public String toString() {
                return "Success(deferred=" + deferredMap + ", outputSurfaceMap=" + outputSurfaces + ")";
            }
        }
    }

    /**
     * Attempts to configure the session by applying the available surfaces.
     */
    Result2 configure(CameraDeviceSession sessionConfig,
            Map<StreamId, ? extends Surface> outputSurfaceMap,
            SessionConfigParams params);
}
