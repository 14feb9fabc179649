package unnamed;

public final class DeferredTriggerFactory implements ObjectProvider<DeferredTrigger> {

    /**
     * Builds the trigger through ComponentFactory5 and returns it via Providers.wrap.
     */
    public static DeferredTrigger create() {
        return Providers.wrap(ComponentFactory5.createDeferredTrigger());
    }

}
