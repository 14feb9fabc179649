/*
 * Base of these option view models: it holds the title and a visibility flag as LiveData, and each
 * class in the chain overrides getViewType with its own constant.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.TitledOption;
import unnamed.VisibilityOption;

public abstract class OptionsTitleViewModel extends SchedulersViewModel implements TitledOption, VisibilityOption {

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    public OptionsTitleViewModel(String title, ProviderRegistry schedulers) {
        super(schedulers);
        titleLiveData.setValue(title);

        // postValue applies true later on the main thread, so visibleLiveData can still read null
        // right after construction, while the title is set at once.
        visibleLiveData.postValue(true);
    }

    public LiveData<String> getTitle() {
        return titleLiveData;
    }

    public LiveData<Boolean> getVisible() {
        return visibleLiveData;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
