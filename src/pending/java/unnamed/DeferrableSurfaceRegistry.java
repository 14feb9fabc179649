/*
 * Tracks camera outputs, each pairing a stream id, a DeferrableSurface and the ComponentScope that
 * owns the stream, and releases them as surfaces go away. onSurfaceAdded appends an entry;
 * onSurfaceRemoved decrements the surface's use count once per matching entry but keeps the
 * entries; releaseAll releases every stream on its graph, decrements each surface and empties the
 * list. All three callbacks synchronize on the same lock object before touching the list.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maintains a registry of configured outputs.
 *
 * This class allows for adding configured outputs and releasing their surfaces.
 * <p>Access to the registered outputs is guarded by a lock.
 */
public final class DeferrableSurfaceRegistry implements DeferrableSurfaceListener {
    /**
     * Monitor held by all three callbacks while they read or change configuredOutputs;
     * releaseMatching takes no lock itself.
     */
    public final Object lock = new Object();
    /**
     * Entries are kept in insertion order with duplicates allowed, and only releaseAll removes
     * them.
     */
    public final List<ConfiguredOutput> configuredOutputs = new ArrayList<>();

    /**
     * Calls decrementUseCount once for every listed output whose surface equals the given one. Matching
     * entries stay in the list. Callers hold lock while passing configuredOutputs.
     */
    public final void releaseMatching(List<ConfiguredOutput> outputs, DeferrableSurface deferrableSurface) {
        for (ConfiguredOutput output : outputs) {
            // Each matching entry costs one decrement, so a surface added twice and then removed
            // once is decremented twice.
            if (output.matchesSurface(deferrableSurface)) {
                deferrableSurface.decrementUseCount();
            }
        }
    }

    @Override
    public void onSurfaceRemoved(DeferrableSurface deferrableSurface) {
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
        // Without the lock a concurrent onSurfaceAdded or releaseAll could change the ArrayList
        // while it is being iterated.
        synchronized (lock) {
            DeferrableSurfaceRegistry.this.releaseMatching(configuredOutputs, deferrableSurface);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void releaseAll() {
        synchronized (lock) {
            // Each entry releases its stream and decrements its surface before the list is
            // cleared; after clearing, a later onSurfaceRemoved finds no match, so no surface is
            // decremented a second time.
            Iterator iterator = configuredOutputs.iterator();
            while (iterator.hasNext()) {
                ((ConfiguredOutput) iterator.next()).release();
            }
            configuredOutputs.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onSurfaceAdded(int streamId, DeferrableSurface deferrableSurface, ComponentScope graph) {
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
        Intrinsics.checkNotNullParameter(graph, "graph");
        synchronized (lock) {
            List<ConfiguredOutput> list = configuredOutputs;
            // Duplicates are not filtered. Adding the same surface twice creates two entries, and
            // a later removal calls decrementUseCount once per entry.
            list.add(new ConfiguredOutput(streamId, deferrableSurface, graph, null));
        }
    }

    /**
     * Immutable record of one output; equals compares all three fields, with the stream id
     * compared through StreamId helpers.
     */
    public static final class ConfiguredOutput {
        public final int streamId;
        public final DeferrableSurface deferrableSurface;
        public final ComponentScope graph;

        public ConfiguredOutput(int streamId, DeferrableSurface deferrableSurface, ComponentScope graph) {
            Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
            Intrinsics.checkNotNullParameter(graph, "graph");
            this.streamId = streamId;
            this.deferrableSurface = deferrableSurface;
            this.graph = graph;
        }

        /**
         * Ignores the marker and delegates to the three-argument constructor; onSurfaceAdded calls
         * it with null.
         */
        public ConfiguredOutput(int streamId, DeferrableSurface deferrableSurface, ComponentScope graph, DefaultConstructorMarker defaultConstructorMarker) {
            this(streamId, deferrableSurface, graph);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfiguredOutput)) return false;
            ConfiguredOutput configuredOutput = (ConfiguredOutput) other;
            if (!StreamId.equalValues(streamId, configuredOutput.streamId)) return false;
            if (!Intrinsics.areEqual(deferrableSurface, configuredOutput.deferrableSurface)) return false;
            if (!Intrinsics.areEqual(graph, configuredOutput.graph)) return false;
            return true;
        }

        public final void release() {
            // The stream is released on its graph before the surface's decrementUseCount runs.
            this.graph.releaseStream(this.streamId, null);
            this.deferrableSurface.decrementUseCount();
        }

        /**
         * Compares only the surface, ignoring streamId and graph, so one surface shared by several
         * streams matches each of their entries.
         */
        public final boolean matchesSurface(DeferrableSurface deferrableSurface) {
            Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
            return Intrinsics.areEqual(this.deferrableSurface, deferrableSurface);
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31 in the same order equals compares them.
            int sid = StreamId.hashOf(this.streamId);
            return ((sid * 31) + this.deferrableSurface.hashCode()) * 31 + this.graph.hashCode();
        }

        @Override
        public String toString() {
            return "ConfiguredOutput(streamId=" + StreamId.describe(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ")";
        }
    }
}
