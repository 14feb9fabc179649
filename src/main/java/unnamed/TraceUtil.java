/*
 * Singleton pass-through to android.os.Trace that rejects a null counter or section name before
 * calling it.
 */
package unnamed;

import android.os.Trace;
import kotlin.jvm.internal.Intrinsics;

public final class TraceUtil {
    public static final TraceUtil instance = new TraceUtil();

    public final boolean isEnabled() {
        return Trace.isEnabled();
    }

    public final void setCounter(String counterName, int counterValue) {
        Intrinsics.checkNotNullParameter(counterName, "counterName");
        Trace.setCounter(counterName, counterValue);
    }

    /**
     * Each section begun here must be ended with the same methodName and cookie; the cookie tells
     * apart overlapping sections that share a name.
     */
    public final void beginAsyncSection(String methodName, int cookie) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Trace.beginAsyncSection(methodName, cookie);
    }

    public final void endAsyncSection(String methodName, int cookie) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Trace.endAsyncSection(methodName, cookie);
    }
}
