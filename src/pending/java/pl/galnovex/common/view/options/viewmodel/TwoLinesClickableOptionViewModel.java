package pl.galnovex.common.view.options.viewmodel;

import android.arch.lifecycle.LiveData;

import unnamed.AppSchedulers;
import unnamed.ValueLiveData;

/**
 * Adds a subtitle line. The field is protected, so subclasses can change it after construction.
 */
abstract public class TwoLinesClickableOptionViewModel extends SingleLineClickableOptionViewModel {
    protected final ValueLiveData<String> subtitleLiveData = new ValueLiveData<>();

    public TwoLinesClickableOptionViewModel(String title, String subtitle, AppSchedulers schedulers) {
        super(title, schedulers);
        subtitleLiveData.set(subtitle);
    }

    public LiveData<String> getSubtitle() {
        return subtitleLiveData;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
