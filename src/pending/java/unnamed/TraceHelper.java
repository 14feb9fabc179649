package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extension for PreferenceStore2.
 */
public final class TraceHelper {

    /**
     * Runs the block; if the store is enabled at the start, calls remove(tag) before
     * the block and clear() after it, also when the block throws.
     */
    public static final <T> T traceBlock(final PreferenceStore2 store, final String tag, final Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(tag, "label");
        Intrinsics.checkNotNullParameter(block, "block");

        // isEnabled is read once. So clear() runs after the block only when remove() ran before
        // it, even if the flag changes during the block.
        final boolean start = store.isEnabled();
        try {
            if (start) store.remove(tag);
            return block.invoke();
        } finally {
            // Both metrics are recorded on every exit, normal or thrown, whether or not the store
            // was enabled.
            IntEventReporter.numAttemptsMetric(1);
            if (start) store.clear();
            IntEventReporter.counterMetric(1);
        }
    }
}
