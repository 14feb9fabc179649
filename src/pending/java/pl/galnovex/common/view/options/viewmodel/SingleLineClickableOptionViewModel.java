package pl.galnovex.common.view.options.viewmodel;

import android.arch.lifecycle.LiveData;

import unnamed.AppSchedulers;
import unnamed.EnabledOption;
import unnamed.ValueLiveData;

/**
 * Adds an enabled flag. Options start enabled, and every change goes through post.
 */
abstract public class SingleLineClickableOptionViewModel extends OptionsTitleViewModel implements EnabledOption {

    protected final ValueLiveData<Boolean> enabledLiveData = new ValueLiveData<>();

    public SingleLineClickableOptionViewModel(String title, AppSchedulers schedulers) {
        super(title, schedulers);
        enabledLiveData.post(true);
    }

    public void setEnabled(boolean enabled) {
        this.enabledLiveData.post(enabled);
    }

    public LiveData<Boolean> getEnabled() {
        return enabledLiveData;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
