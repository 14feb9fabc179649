package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filter named "Generic", first in CrashHandler's list. The tree names no crash that it
 * suppresses, so it lets every throwable through to the next filter.
 */
public final class GenericErrorFilter implements NamedErrorFilter {
    public static final GenericErrorFilter INSTANCE = new GenericErrorFilter();

    @Override
    public String getName() {
        return "Generic";
    }

    @Override
    public boolean isHandled(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }
}
