/*
 * A single-line option with an icon and a selected flag, both set at construction; toggle flips
 * the flag in place.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import android.graphics.drawable.Drawable;

import unnamed.ProviderRegistry;

public abstract class SelectableOptionViewModel extends SingleLineClickableOptionViewModel {

    private final MutableLiveData<Drawable> iconLiveData = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> selectedLiveData = new MutableLiveData<>();

    public SelectableOptionViewModel(String title, Drawable icon, boolean selected, ProviderRegistry schedulers) {
        super(title, schedulers);
        setState(icon, selected);
    }

    private void setState(Drawable icon, boolean selected) {

        iconLiveData.setValue(icon);
        selectedLiveData.setValue(selected);
    }

    public LiveData<Drawable> getIcon() {
        return iconLiveData;
    }

    public LiveData<Boolean> getSelected() {
        return selectedLiveData;
    }

    /**
     * Relies on selectedLiveData holding a value, which the constructor ensures, and uses
     * setValue, so it must run on the main thread.
     */
    public void toggle() {
        selectedLiveData.setValue(!selectedLiveData.getValue());
    }

    public int getCheckMode() {
        return -1;
    }
}
