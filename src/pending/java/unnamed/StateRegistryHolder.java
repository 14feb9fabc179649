package unnamed;

/**
 * A lifecycle owner that also exposes its saved-state registry.
 */
public interface StateRegistryHolder extends LifecycleOwner {
    public SavedStateRegistry getSavedStateRegistry();
}
