/*
 * A view-model factory base that keeps a resource accessor and an owner typed as both
 * ItemCollection and FlowProvider, next to the registry it passes up.
 */
package unnamed;

public abstract class BoundSourceNode<U extends ItemCollection & FlowProvider> extends AbstractViewModelFactory {
    public final ResourceAccessor config;
    public final U owner;

    public BoundSourceNode(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, U u) {
        super(providerRegistry);
        this.config = resourceAccessor;
        this.owner = u;
    }
}
