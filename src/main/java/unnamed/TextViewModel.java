package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class TextViewModel extends BaseThemedViewModel {

    public final MutableLiveData<String> valueLiveData = new MutableLiveData<>();

    public TextViewModel(LifecycleOwner lifecycleOwner, TitledItem item, ThemeViewModel themeViewModel) {
        super(item, lifecycleOwner, themeViewModel);

        // The value follows the item's title for as long as lifecycleOwner keeps the observation
        // alive.
        item.getTitle().observe(lifecycleOwner, valueLiveData::setValue);
    }

    /**
     * The row with a value line (VehicleSection's step): the item's view type, not the plain two-line row's.
     */
    @Override
    public int count() {
        return item.count();
    }
}
