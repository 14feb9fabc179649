package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import pl.galnovex.common.androidauto.services.AndroidAutoService;

/**
 * One row of the settings details list (settings_details_item): one item of the option, selected
 * while it is the option's current item. A click (run) makes it the option's current item, which
 * the option stores.
 */
public class SettingsItemViewModel<U extends ItemCollection & FlowProvider> extends BaseViewModel {
    public final U option;
    public final NamedItem2 item;
    public final VoidAction close;
    public final NavigationActions navigator;
    public final AndroidAutoService autoService;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    /** The items carry no icon: an empty name, which names no drawable, so the row shows none (a null name throws). */
    public final MutableLiveData<String> iconName = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isSelected = new MutableLiveData<>();
    public final ObservableBoolean isExpanded = new ObservableBoolean();

    public SettingsItemViewModel(U option, NamedItem2 item, ProviderRegistry appSchedulers, VoidAction close, NavigationActions navigator, AndroidAutoService autoService) {
        super(appSchedulers);
        this.option = option;
        this.item = item;
        this.close = close;
        this.navigator = navigator;
        this.autoService = autoService;
        title.setValue(item.getName());
        isSelected.setValue(item.equals(option.getCurrent()));
    }

    public LiveData<Boolean> getSelectedState() {
        return isSelected;
    }

    public void deselect() {
        isSelected.setValue(false);
    }

    public void run() {
        option.addItem(item);
        isSelected.setValue(true);
    }
}
