package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * One dot of the slideshow indicator: the theme selected colour when selected, the disabled colour
 * otherwise. Selection runs on the main thread, as the adapter does.
 */
public final class SlideshowItem {
    public final ThemeViewModel themeViewModel;
    public final MutableLiveData<Integer> color = new MutableLiveData<>();

    public SlideshowItem(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        deselect();
    }

    public void select() {
        color.setValue(themeViewModel.getSelectedColor().getValue());
    }

    public void deselect() {
        color.setValue(themeViewModel.getDisabledColor().getValue());
    }

    public LiveData<Integer> getColorLiveData() {
        return color;
    }
}
