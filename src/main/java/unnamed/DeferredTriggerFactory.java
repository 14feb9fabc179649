package unnamed;

import dagger.internal.Preconditions;

public final class DeferredTriggerFactory implements ObjectProvider<DeferredTrigger> {

    /**
     * Builds the trigger through ComponentFactory5 and returns it via Preconditions.checkNotNullFromProvides.
     */
    public static DeferredTrigger create() {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createDeferredTrigger());
    }

}
