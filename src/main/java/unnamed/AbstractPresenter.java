package unnamed;

/**
 * Base class holding the common dependencies of a view model factory.
 *
 * <p>This abstract class extends {@link AbstractViewModelFactory} and keeps references to:
 * <ul>
 *   <li>{@link ResourceAccessor}</li>
 *   <li>a model implementing {@link ItemCollection} + {@link FlowProvider}</li>
 *   <li>{@link TruckSettingPreference}</li>
 * </ul>
 *
 * @param <U> the model type, must implement both {@link ItemCollection} and {@link FlowProvider}
 */
public abstract class AbstractPresenter<U extends ItemCollection & FlowProvider> extends AbstractViewModelFactory {

    /**
     * The type bound ensures at compile time that the model is both an ItemCollection and a
     * FlowProvider.
     */
    public final U model;
    public final TruckSettingPreference callbacks;
    public final ResourceAccessor router;

    /**
     * Constructs a new instance with the required dependencies.
     *
     * @param lruObjectPool    the provider registry
     * @param resourceAccessor the resource accessor
     * @param model            the data model
     * @param onountinued      the preference callback
     */
    public AbstractPresenter(
            ProviderRegistry lruObjectPool,
            ResourceAccessor resourceAccessor,
            U model,
            TruckSettingPreference onountinued
    ) {
        // The registry goes to the superclass. The final fields are assigned once here and never
        // change afterwards.
        super(lruObjectPool);
        this.router = resourceAccessor;
        this.model = model;
        this.callbacks = onountinued;
    }

}
