package pl.galnovex.common.view.options.viewmodel;

import android.arch.lifecycle.LiveData;
import android.graphics.drawable.Drawable;

import unnamed.AppSchedulers;
import unnamed.ValueLiveData;

/**
 * A single-line option with an icon and a selected flag.
 */
public abstract class SelectableOptionViewModel extends SingleLineClickableOptionViewModel {

    private final ValueLiveData<Drawable> iconLiveData = new ValueLiveData<>();
    protected final ValueLiveData<Boolean> selectedLiveData = new ValueLiveData<>();

    public SelectableOptionViewModel(String title, Drawable icon, boolean selected, AppSchedulers schedulers) {
        super(title, schedulers);
        setState(icon, selected);
    }

    private void setState(Drawable icon, boolean selected) {

        iconLiveData.set(icon);
        selectedLiveData.set(selected);
    }

    public LiveData<Drawable> getIcon() {
        return iconLiveData;
    }

    public LiveData<Boolean> getSelected() {
        return selectedLiveData;
    }

    @Override
    public void toggle() {
        // Never null here, since every write to this field comes from a primitive boolean.
        selectedLiveData.set(!selectedLiveData.get());
    }

    @Override
    public int getCheckMode() {
        return -1;
    }
}
