/*
 * A selectable option that adds three text lines (subtitle, detail and extra) as LiveData to the
 * inherited title, icon and selected flag; setSelected sets the flag directly instead of toggling
 * it.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import android.graphics.drawable.Drawable;

import unnamed.ProviderRegistry;

public class SelectableOptionWithSubtitleViewModel extends SelectableOptionViewModel {

    /**
     * This subtitle field belongs to this class alone, because this class descends from
     * SingleLineClickableOptionViewModel and not from TwoLinesClickableOptionViewModel.
     */
    private final MutableLiveData<String> subtitleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> detailLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> extraLiveData = new MutableLiveData<>();

    public SelectableOptionWithSubtitleViewModel(String title, String subtitle, String detail, String extra, Drawable icon,
                                                 boolean selected, ProviderRegistry schedulers) {
        super(title, icon, selected, schedulers);
        subtitleLiveData.setValue(subtitle);
        detailLiveData.setValue(detail);
        extraLiveData.setValue(extra);
    }

    /**
     * A variant with no icon, which passes a null icon to the main constructor.
     */
    public SelectableOptionWithSubtitleViewModel(String title, String subtitle, String detail, String extra, boolean selected,
                                                 ProviderRegistry schedulers) {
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
     * Uses setValue, unlike setEnabled's postValue, so it must be called on the main thread.
     */
    public void setSelected(boolean selected) {
        selectedLiveData.setValue(selected);
    }
}
