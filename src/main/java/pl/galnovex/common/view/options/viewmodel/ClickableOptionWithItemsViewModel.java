/*
 * Holds an option's item list, its selected item and the direction of the last change as LiveData,
 * for a row whose value is stepped with previous and next. The list is read from the source only
 * once, at construction. The selection starts from the source's selected item and, when the source
 * is an ItemsSource, follows each value that its items() stream emits, with no direction. Stepping
 * writes the new selection back to the source; silent updates do not.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import java.util.List;

import unnamed.ProviderRegistry;
import unnamed.ItemWithId;
import unnamed.ItemsOption;
import unnamed.ItemsSource;
import unnamed.OptionItem;
import unnamed.SelectDirection;

public abstract class ClickableOptionWithItemsViewModel extends TwoLinesClickableOptionViewModel implements ItemsOption {
    private final MutableLiveData<List<OptionItem>> itemsLiveData = new MutableLiveData<>();
    private final MutableLiveData<OptionItem> selectedItemLiveData = new MutableLiveData<>();
    private final MutableLiveData<SelectDirection> directionLiveData = new MutableLiveData<>();

    private final ItemWithId optionSource;

    public ClickableOptionWithItemsViewModel(String title, String subtitle, ItemWithId optionSource, ProviderRegistry schedulers) {
        super(title, subtitle, schedulers);

        itemsLiveData.setValue(optionSource.getItems());
        selectItem(optionSource.getSelectedItem(), SelectDirection.SILENT);
        this.optionSource = optionSource;
        if (optionSource instanceof ItemsSource) {
            addSubscription(((ItemsSource) optionSource).items().subscribe(this::selectSilently));
        }
    }

    private void selectSilently(OptionItem selectedItem) {
        selectItem(selectedItem, SelectDirection.SILENT);
    }

    public LiveData<OptionItem> getSelectedItem() {
        return selectedItemLiveData;
    }

    public LiveData<SelectDirection> getDirection() {
        return directionLiveData;
    }

    /**
     * Does nothing when the item equals the current one, so neither LiveData emits; the direction
     * is set first, so an observer of the selection already sees it.
     */
    protected void selectItem(OptionItem item, SelectDirection direction) {
        if (selectedItemLiveData.getValue() == null || !selectedItemLiveData.getValue().equals(item)) {
            directionLiveData.setValue(direction);
            selectedItemLiveData.setValue(item);
        }
    }

    public LiveData<List<OptionItem>> getItems() {
        return itemsLiveData;
    }

    public void onPreviousClicked() {
        selectPrevious();
    }

    /**
     * Wraps around and needs a non-empty list. From index 0 of 3, Java gives (0 - 1) % 3 = -1, so
     * 3 is added to reach index 2; a selection missing from the list (index -1) gives -2 and lands
     * on index 1.
     */
    public void selectPrevious() {
        List<OptionItem> items = itemsLiveData.getValue();
        int position = (items.indexOf(selectedItemLiveData.getValue()) - 1) % items.size();
        selectItem(items.get(position >= 0 ? position : position + items.size()), SelectDirection.LEFT);

        optionSource.setSelectedItem(selectedItemLiveData.getValue());
    }

    /**
     * From the last index of 3, (2 + 1) % 3 gives 0; a selection missing from the list moves to
     * index 0.
     */
    public void selectNext() {
        List<OptionItem> items = itemsLiveData.getValue();
        selectItem(items.get((items.indexOf(selectedItemLiveData.getValue()) + 1) % items.size()), SelectDirection.RIGHT);

        optionSource.setSelectedItem(selectedItemLiveData.getValue());
    }

    @Override
    public void resetDirection() {
        directionLiveData.setValue(SelectDirection.SILENT);
    }

    /**
     * Takes the source's current selection again without writing anything back to it.
     */
    public void resetToDefault() {
        selectItem(optionSource.getSelectedItem(), SelectDirection.SILENT);
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
