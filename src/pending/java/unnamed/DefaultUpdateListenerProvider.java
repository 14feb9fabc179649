package unnamed;

public final class DefaultUpdateListenerProvider implements ObjectProvider<UpdateListener> {

    /**
     * Each call asks FeatureFactory for a new listener.
     */
    public static UpdateListener create() {
        return Wrappers.requireNonNull(FeatureFactory.createUpdateListener());
    }
}
