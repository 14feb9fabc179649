/*
 * Catch-all error filter named "Default" that reports every non-null throwable as handled, shared
 * through one INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultErrorHandler implements NamedErrorFilter {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    @Override
    public boolean isHandled(Throwable e) {
        // A null throwable is rejected by the Kotlin null check rather than reported.
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public String getName() {
        return "Default";
    }
}
