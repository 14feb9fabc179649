/*
 * Abstract filter that treats a throwable as handled when its message is null or fails to fully
 * match the subclass's regex.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class ThrowableMessageFilter implements NamedErrorFilter {
    @Override
    public boolean isHandled(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String matcherResult = e.getMessage();
        return matcherResult != null ? !getMatcher().matches(matcherResult) : true;
    }

    public abstract Regex getMatcher();
}
