/*
 * A value holder whose four final fields are set once in the constructor. All fields except
 * postviewOutput are checked for null there. equals, hashCode and toString each use all four
 * fields in the same order, so two instances are equal only when every field matches. A null
 * postviewOutput on both sides counts as a match.
 */
package unnamed;

import android.view.Surface;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Description of the outputs of a session: all outputs, the deferred outputs keyed by stream,
 * an optional postview output and the map of outputs to their surfaces.
 */
public final class OutputConfigurations {
    public final List<SurfaceCallback> outputs;

    public final Map<StreamId, SurfaceCallback> deferredOutputs;

    public final SurfaceCallback postviewOutput;

    public final Map<OutputId, Surface> outputSurfaceMap;

    public OutputConfigurations(List<? extends SurfaceCallback> outputs, Map<StreamId, ? extends SurfaceCallback> deferredOutputs, SurfaceCallback postviewOutput, Map<OutputId, ? extends Surface> outputSurfaceMap) {
        // The labels "all" and "deferred" follow the names used by toString, not the field names.
        // A null argument throws at once, before any field is assigned.
        Intrinsics.checkNotNullParameter(outputs, "all");
        Intrinsics.checkNotNullParameter(deferredOutputs, "deferred");
        Intrinsics.checkNotNullParameter(outputSurfaceMap, "outputSurfaceMap");
        // The cast only narrows the wildcard type. The caller's collection object is kept as is,
        // so changes the caller makes later show through this instance and through its hash code.
        this.outputs = (List<SurfaceCallback>) outputs;
        this.deferredOutputs = (Map<StreamId, SurfaceCallback>) deferredOutputs;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = (Map<OutputId, Surface>) outputSurfaceMap;
    }

    public final List<SurfaceCallback> getOutputs() {
        return this.outputs;
    }

    public final Map<StreamId, SurfaceCallback> getDeferredOutputs() {
        return this.deferredOutputs;
    }

    public final SurfaceCallback getPostviewOutput() {
        return this.postviewOutput;
    }

    public final Map<OutputId, Surface> getOutputSurfaceMap() {
        return this.outputSurfaceMap;
    }

    @Override
    public String toString() {
        return "OutputConfigurations(all=" + this.outputs + ", deferred=" + this.deferredOutputs + ", postviewOutput=" + this.postviewOutput + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual multiplier of 31. A null postviewOutput contributes
        // 0, which keeps hashCode consistent with equals when both sides are null.
        int result = this.outputs.hashCode();
        result = 31 * result + this.deferredOutputs.hashCode();
        SurfaceCallback postview = this.postviewOutput;
        result = 31 * result + (postview == null ? 0 : postview.hashCode());
        result = 31 * result + this.outputSurfaceMap.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OutputConfigurations)) {
            return false;
        } else {
            OutputConfigurations that = (OutputConfigurations) other;
            // Intrinsics.areEqual accepts nulls on either side. Comparison stops at the first
            // field that differs.
            if (!Intrinsics.areEqual(this.outputs, that.outputs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deferredOutputs, that.deferredOutputs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postviewOutput, that.postviewOutput)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.outputSurfaceMap, that.outputSurfaceMap);
            }
        }
    }
}
