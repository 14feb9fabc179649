package pl.galnovex.common.view.options.viewmodel;

import android.arch.lifecycle.LiveData;
import android.graphics.drawable.Drawable;

import unnamed.AppSchedulers;
import unnamed.ValueLiveData;

/**
 * Adds subtitle, detail and extra lines to a selectable option. Its subtitle field is separate
 * from the one in TwoLinesClickableOptionViewModel.
 */
public class SelectableOptionWithSubtitleViewModel extends SelectableOptionViewModel {

    private final ValueLiveData<String> subtitleLiveData = new ValueLiveData<>();
    private final ValueLiveData<String> detailLiveData = new ValueLiveData<>();
    private final ValueLiveData<String> extraLiveData = new ValueLiveData<>();

    public SelectableOptionWithSubtitleViewModel(String title, String subtitle, String detail, String extra, Drawable icon,
                                                 boolean selected, AppSchedulers schedulers) {
        super(title, icon, selected, schedulers);
        subtitleLiveData.set(subtitle);
        detailLiveData.set(detail);
        extraLiveData.set(extra);
    }

    /**
     * Same as the full constructor, but with a null icon.
     */
    public SelectableOptionWithSubtitleViewModel(String title, String subtitle, String detail, String extra, boolean selected,
                                                 AppSchedulers schedulers) {
        this(title, subtitle, detail, extra, null, selected, schedulers);
    }

    public LiveData<String> getSubtitle() {
        return subtitleLiveData;
    }

    public LiveData<String> getDetail() {
        return detailLiveData;
    }

    public LiveData<String> getExtra() {
        return extraLiveData;
    }

    /**
     * Sets the flag directly, whereas toggle flips whatever it currently holds.
     */
    public void setSelected(boolean selected) {
        selectedLiveData.set(selected);
    }
}
