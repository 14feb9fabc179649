/*
 * One selectable row on a settings details screen, standing for a single OptionItem of a shared
 * items source. The row's selected state lives in the superclass's selectedLiveData. It starts
 * true when the option equals the source's selected item, and it is re-evaluated each time the
 * source's items stream emits. The radio icon path follows that state. Toggling writes the option
 * back to the source and saves settings, unless a confirmable source declines the selection. The
 * icon is refreshed afterwards.
 */
package pl.galnovex.common.settings.details;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.view.options.viewmodel.SelectableOptionViewModel;

import unnamed.NavigatorAware;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import unnamed.ConfirmableItem;
import unnamed.ItemsSource;
import unnamed.SettingsSaver;
import unnamed.ItemWithId;

/**
 * Item view model for settings' details screen item
 *
 */
public class SettingsDetailsItemViewModel<U extends ItemsSource & ItemWithId> extends SelectableOptionViewModel {

    // source of the items of generic type U
    private final U item;
    // navigator
    private final NavigationActions navigator;
    // settings saver
    private final SettingsSaver settingsSaver;
    // option represented by this item
    private final MutableLiveData<OptionItem> selectedItem = new MutableLiveData<>();
    // indicators
    private final MutableLiveData<Boolean> isSelected = new MutableLiveData<>();
    // icon path
    private final MutableLiveData<String> iconPath = new MutableLiveData<>();

    public SettingsDetailsItemViewModel(U item, OptionItem selectedItem, ProviderRegistry appSchedulers,
                                        SettingsSaver settingsSaver, NavigationActions navigator) {
        // The initial selected flag comes from comparing this option with the source's current
        // selection.
        super(selectedItem.getTitle(), null, selectedItem.equals(item.getSelectedItem()), appSchedulers);
        this.selectedItem.setValue(selectedItem);

        this.item = item;
        this.navigator = navigator;

        // Every row subscribes to the same stream. On each emission only the row whose option
        // equals the emitted item becomes selected, and all other rows become unselected.
        addSubscription(this.item.items().subscribe(inner -> updateChecked(selectedItem, inner)));

        this.settingsSaver = settingsSaver;

        // The source receives the same navigator this row stores, but only if it is
        // NavigatorAware.
        if (item instanceof NavigatorAware) {
            ((NavigatorAware) item).setNavigator(navigator);
        }

        // Taken from the option's own checked flag. It is independent of selectedLiveData and is
        // set only here.
        this.isSelected.setValue(selectedItem.isChecked());

        updateIcon();

    }

    private void updateChecked(OptionItem item, OptionItem changedItem) {
        selectedLiveData.setValue(changedItem.equals(item));
    }

    @Override
    public void toggle() {
        // items that require confirmation
        if (item instanceof ConfirmableItem) {
            ConfirmableItem confirmable = (ConfirmableItem) item;

            // ignore processing operations
            if (confirmable.isProcessing()) {
                // Returning here also skips the icon refresh at the end of toggle.
                return;
            }

            // save only when the item confirms the selection
            if (confirmable.confirm(selectedItem.getValue())) {
                saveSelection();
            } else {
                // The source holds the new selection, but settings are not saved.
                setSelectionOnly();
            }
        }
        // always save selection if items should not be confirmed
        else {
            saveSelection();
        }

        // update icon
        updateIcon();
    }

    /**
     * Updates icon for selected item
     */
    public void updateIcon() {
        // Relies on the selected value being non-null. The super constructor sets it before this
        // is first called.
        if (selectedLiveData.getValue().booleanValue()) {
            iconPath.setValue("drawable/ic_radio_button_checked_24dp");
        } else {
            iconPath.setValue("drawable/ic_radio_button_unchecked_24dp");
        }
    }

    private void saveSelection() {
        item.setSelectedItem(selectedItem.getValue());
        // Settings are saved only after the source has been updated, so the saver sees the new
        // selection.
        settingsSaver.save();
    }

    private void setSelectionOnly() {
        item.setSelectedItem(selectedItem.getValue());
    }

    public LiveData<Boolean> getSelectedState() {
        return this.isSelected;
    }

    public LiveData<String> getIcon2() {
        return this.iconPath;
    }

    /**
     * Clears selection for current item view model
     */
    public void clearSelection() {
        // The selection is cleared only when the superclass exposes mutable LiveData; otherwise
        // neither the state nor the icon changes.
        LiveData<Boolean> selected = getSelected();
        if (selected instanceof MutableLiveData) {
            ((MutableLiveData) selected).setValue(false);
            updateIcon();
        }
    }
}
