/*
 * Base view model that looks up title and subtitle string resources through a ResourceAccessor,
 * passes that text, the item provider and the registry to SelectableItemsViewModel, and keeps a
 * NavigationActions reference.
 */
package unnamed;

public abstract class LocalizedItem<U extends ItemCollection> extends SelectableItemsViewModel {

    public final NavigationActions resource;

    public LocalizedItem(ResourceAccessor systemProvider,
                       int titleRes,
                       int subtitleRes,
                       NavigationActions resource,
                       U itemProvider,
                       ProviderRegistry providers) {
        // Both strings are looked up once, during construction.
        super(
                systemProvider.getString(titleRes),
                systemProvider.getString(subtitleRes),
                itemProvider,
                providers
        );
        this.resource = resource;
    }
}
