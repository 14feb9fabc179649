package unnamed;

import java.util.List;

/**
 * Enabled while the store key equals expectedValue. On a mismatch, and on every distinct store
 * emission, the first item is selected silently.
 */
public class EmissionWatcher extends SelectableItemsViewModel {
    public final NavigationActions handler;
    public final int position;
    public final String expectedValue;

    @Override
    public void onClick() {
        this.handler.onGroupSelected(this.expectedValue);
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    public EmissionWatcher(FilteredRouteStore filteredRouteStore, String itemExpected, String title, String expectedValue, ProviderRegistry providerRegistry, NavigationActions handler, int position) {
        super(itemExpected, title, filteredRouteStore, providerRegistry);
        this.handler = handler;
        this.position = position;
        this.expectedValue = expectedValue;
        // Fields are assigned before subscribing, so the callbacks always see them set.
        addDisposable(filteredRouteStore.getStoreKeys().subscribe(keyChanged -> onValueEmitted(expectedValue, keyChanged)));
        addDisposable(filteredRouteStore.getStore().getSavedLanguage().distinct().subscribe(emission -> onAnyEmitted(emission)));
    }

    public final void onValueEmitted(String expected, String currentValue) throws Exception {
        // currentValue must be non-null. A mismatch disables the row and also resets to the first
        // item.
        enabled.setValue(currentValue.equals(expected));
        onMismatch(expected, currentValue);
    }

    public final void onMismatch(String expected, String value) {
        if (!value.equals(expected)) {
            // Needs a non-empty items list, because get(0) throws otherwise.
            select((NamedItem2) ((List) getItems().getValue()).get(0), SelectDirection.SILENT);
        }
    }

    public final void onAnyEmitted(String emission) throws Exception {
        select((NamedItem2) ((List) getItems().getValue()).get(0), SelectDirection.SILENT);
    }
}
