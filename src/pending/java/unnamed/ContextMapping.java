package unnamed;

import android.content.Context;

public final class ContextMapping implements ObjectProvider<ContextBoundValue> {

    /**
     * Fetches the value from the group for the given context, then passes it through
     * Wrappers.requireProvided before returning it.
     */
    public static ContextBoundValue mapContext(Settings4 group, Context provider) {
        ContextBoundValue memo = group.provideFromContext(provider);
        return Wrappers.requireProvided(memo);
    }
}
