/*
 * Shared singleton Transformer that returns its argument unchanged after Kotlin's parameter check,
 * which throws when tracker is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerNullCheck implements Transformer {
    public static final TrackerNullCheck INSTANCE = new TrackerNullCheck();

    @Override // unnamed.Transformer
    public TransformedValue transform(TransformedValue tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        return tracker;
    }
}
