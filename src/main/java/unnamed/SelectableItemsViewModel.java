/*
 * Keeps a list of named items, the selected item and the direction of the last change as
 * observable values, for a picker that steps left and right through the list. The list and the
 * first selection come from an ItemCollection. If that collection is also a FlowProvider, each
 * value from its flow reselects silently. selectNext and selectPrevious wrap around the list and
 * pass the new selection back to the source through addItem.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class SelectableItemsViewModel extends TextLiveDataItem implements ItemPicker {

    public final MutableValue<List<NamedItem2>> items = new MutableValue<>();
    public final MutableValue<NamedItem2> selectedItem = new MutableValue<>();
    public final MutableValue<SelectDirection> direction = new MutableValue<>();
    public final ItemCollection source;

    public SelectableItemsViewModel(String title, String hint, ItemCollection source, ProviderRegistry registry) {
        super(title, hint, registry);

        this.items.setValue(source.getItems());
        // select reads only selectedItem and direction, so it can run before source is assigned.
        this.select(source.getCurrent(), SelectDirection.SILENT);
        this.source = source;

        if (source instanceof FlowProvider) {
            // The subscription is handed to addDisposable.
            addDisposable(((FlowProvider) source).getFlow().subscribe(this::selectSilently));
        }
    }

    private void selectSilently(NamedItem2 value) throws Exception {
        this.select(value, SelectDirection.SILENT);
    }

    public LiveData<List<NamedItem2>> getItems() {
        return items;
    }

    public void select(NamedItem2 item, SelectDirection direction) {
        // Selecting an item equal to the current one changes nothing, not even the direction. The
        // first selection always goes through because the value is still null.
        if (selectedItem.getValue() == null || !selectedItem.getValue().equals(item)) {
            this.direction.setValue(direction);
            this.selectedItem.setValue(item);
        }
    }

    public void selectPrevious() {
        List<? extends NamedItem2> values = this.items.getValue();
        // Java's % keeps the sign, so a negative result is moved back into range below. Example:
        // index 0 of 4 gives (0-1)%4 = -1, then 3, the last item. An item not in the list gives
        // (-1-1)%4 = -2, then 2. An empty list throws ArithmeticException.
        int previousIndex = (values.indexOf(this.selectedItem.getValue()) - 1) % values.size();
        this.select(values.get(previousIndex < 0 ? previousIndex + values.size()
                : previousIndex), SelectDirection.LEFT);
        source.addItem(selectedItem.getValue());
    }

    @Override
    public int count() {
        // Returns the fixed value 3, whatever the list holds.
        return 3;
    }

    @Override
    public void clearDirection() {
        direction.setValue(SelectDirection.SILENT);
    }

    public void selectNext() {
        List<NamedItem2> values = items.getValue();
        // Example: index 3 of 4 gives 4%4 = 0, the first item. A selection not in the list gives
        // indexOf -1 and so also 0.
        int nextIndex = (values.indexOf(selectedItem.getValue()) + 1) % values.size();
        this.select(values.get(nextIndex), SelectDirection.RIGHT);
        source.addItem(selectedItem.getValue());
    }

    public LiveData<NamedItem2> getSelectedItem() {
        return this.selectedItem;
    }

    public void goToPrevious() {
        selectPrevious();
    }

    public LiveData<SelectDirection> getDirection() {
        return direction;
    }

    public void resetToInitial() {
        // Goes back to the source's current item without any direction and without calling
        // addItem.
        this.select(this.source.getCurrent(), SelectDirection.SILENT);
    }
}
