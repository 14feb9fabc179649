package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for tracing blocks of code.
 */
public final class Tracer {

    public static final Tracer INSTANCE = new Tracer();

    /**
     * Traces a block of code under the given label.
     *
     * @param str      The label for the trace.
     * @param runnable The block of code to be traced.
     */
    public static final void trace(String str, Runnable runnable) {
        Intrinsics.checkNotNullParameter(str, "label");
        Intrinsics.checkNotNullParameter(runnable, "block");
        // The prefix groups these sections in traces, and finally keeps begin and end balanced
        // even if the block throws.
        Trace2.beginSection("CX:" + str);
        try {
            runnable.run();
        } finally {
            Trace2.endSection();
        }
    }
}
