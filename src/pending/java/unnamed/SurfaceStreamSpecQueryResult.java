/*
 * Value holder pairing stream specs per use-case config and per attached surface with a maximum
 * supported frame rate. The constructor rejects null maps and stores the given map objects
 * themselves. The caller's later edits to those maps therefore show through the getters and change
 * equals and hashCode. Equality and hashing cover all three fields.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceStreamSpecQueryResult {
    public final Map<androidx.camera.core.impl.AttachedSurfaceInfo, androidx.camera.core.impl.StreamSpec> attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;
    public final Map<androidx.camera.core.impl.UseCaseConfig<?>, androidx.camera.core.impl.StreamSpec> useCaseStreamSpecs;

    public SurfaceStreamSpecQueryResult(Map<androidx.camera.core.impl.UseCaseConfig<?>, ? extends androidx.camera.core.impl.StreamSpec> useCaseStreamSpecs,
            Map<androidx.camera.core.impl.AttachedSurfaceInfo, ? extends androidx.camera.core.impl.StreamSpec> attachedSurfaceStreamSpecs,
            int maxSupportedFrameRate) {
        Intrinsics.checkNotNullParameter(useCaseStreamSpecs, "useCaseStreamSpecs");
        Intrinsics.checkNotNullParameter(attachedSurfaceStreamSpecs, "attachedSurfaceStreamSpecs");
        // The casts only narrow the wildcard value type to StreamSpec; every stored value is
        // already some StreamSpec.
        this.useCaseStreamSpecs = (Map<androidx.camera.core.impl.UseCaseConfig<?>, androidx.camera.core.impl.StreamSpec>) useCaseStreamSpecs;
        this.attachedSurfaceStreamSpecs = (Map<androidx.camera.core.impl.AttachedSurfaceInfo, androidx.camera.core.impl.StreamSpec>) attachedSurfaceStreamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }

    public final Map<androidx.camera.core.impl.UseCaseConfig<?>, androidx.camera.core.impl.StreamSpec> getUseCaseStreamSpecs() {
        return this.useCaseStreamSpecs;
    }

    public final Map<androidx.camera.core.impl.AttachedSurfaceInfo, androidx.camera.core.impl.StreamSpec> getAttachedSurfaceStreamSpecs() {
        return this.attachedSurfaceStreamSpecs;
    }

    public final int getMaxSupportedFrameRate() {
        return this.maxSupportedFrameRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurfaceStreamSpecQueryResult)) {
            return false;
        }
        SurfaceStreamSpecQueryResult otherMaxSupport = (SurfaceStreamSpecQueryResult) other;
        // Intrinsics.areEqual defers to Map.equals, so two results with equal map contents and the
        // same rate are equal even when the map objects differ.
        return Intrinsics.areEqual(this.useCaseStreamSpecs, otherMaxSupport.useCaseStreamSpecs) && Intrinsics.areEqual(this.attachedSurfaceStreamSpecs, otherMaxSupport.attachedSurfaceStreamSpecs) && this.maxSupportedFrameRate == otherMaxSupport.maxSupportedFrameRate;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a 31 multiplier: with map hashes 1 and 2 and rate 30, this is
        // (1*31+2)*31+30 = 1053.
        return (((this.useCaseStreamSpecs.hashCode() * 31) + this.attachedSurfaceStreamSpecs.hashCode()) * 31) + Integer.hashCode(this.maxSupportedFrameRate);
    }

    @Override
    public String toString() {
        return "SurfaceStreamSpecQueryResult(useCaseStreamSpecs=" + this.useCaseStreamSpecs + ", " + "attachedSurfaceStreamSpecs=" + this.attachedSurfaceStreamSpecs + ", " + "maxSupportedFrameRate=" + this.maxSupportedFrameRate + ")";
    }
}
