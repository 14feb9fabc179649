package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextMapping implements ObjectProvider<ContextBoundValue> {

    /**
     * Fetches the value from the group for the given context, then passes it through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ContextBoundValue mapContext(Settings4 group, Context provider) {
        ContextBoundValue memo = group.provideFromContext(provider);
        return Preconditions.checkNotNullFromProvides(memo);
    }
}
