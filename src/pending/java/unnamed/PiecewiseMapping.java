/*
 * Maps floats through breakpoint lists. map interpolates from the input breakpoints to the output
 * breakpoints, and inverse does the same with the two lists swapped.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PiecewiseMapping {
    public static final PiecewiseMapping.Companion Companion = new PiecewiseMapping.Companion(null);
    public static final PiecewiseMapping IDENTITY;
    public final FloatList inputs;
    public final FloatList outputs;

    public PiecewiseMapping(Pair<Float, Float>... mappings) {
        Intrinsics.checkNotNullParameter(mappings, "mappings");
        this.inputs = new FloatList(mappings.length);
        this.outputs = new FloatList(mappings.length);

        for(int i = 0; i < mappings.length; ++i) {
            Pair<Float, Float> mapping = mappings[i];
            float in = ((Number)mapping.getFirst()).floatValue();
            float out = ((Number)mapping.getSecond()).floatValue();
            this.inputs.add(in);
            this.outputs.add(out);
        }

        // Each list is sorted on its own, so the k-th smallest input goes with the k-th smallest
        // output whatever pairs were given. For example, (0,1) and (1,0) give inputs [0,1] and
        // outputs [0,1].
        Interpolators.sort(this.inputs);
        Interpolators.sort(this.outputs);
    }

    public final float map(float x) {
        return Interpolators.interpolate(this.inputs, this.outputs, x);
    }

    public final float inverse(float x) {
        return Interpolators.interpolate(this.outputs, this.inputs, x);
    }

    static {
        // Breakpoints (0,0) and (0.5,0.5) give inputs and outputs equal values.
        Pair origin = PairFactoryKt.pairOf(0.0F, 0.0F);
        Pair half = PairFactoryKt.pairOf(0.5F, 0.5F);
        IDENTITY = new PiecewiseMapping(new Pair[]{origin, half});
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
