/*
 * A clickable single-line option that adds an enabled flag, which starts as true.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import unnamed.ProviderRegistry;
import unnamed.EnabledOption;

abstract public class SingleLineClickableOptionViewModel extends OptionsTitleViewModel implements EnabledOption {

    protected final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();

    public SingleLineClickableOptionViewModel(String title, ProviderRegistry schedulers) {
        super(title, schedulers);
        enabledLiveData.postValue(true);
    }

    /**
     * Both writes to the flag use postValue, so they may come from any thread and take effect
     * later on the main thread; if several are posted before then, only the last is applied.
     */
    public void setEnabled(boolean enabled) {
        this.enabledLiveData.postValue(enabled);
    }

    public LiveData<Boolean> getEnabled() {
        return enabledLiveData;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
