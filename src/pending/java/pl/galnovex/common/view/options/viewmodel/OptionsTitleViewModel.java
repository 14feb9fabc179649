package pl.galnovex.common.view.options.viewmodel;

import android.arch.lifecycle.LiveData;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.AppSchedulers;
import unnamed.TitledOption;
import unnamed.ValueLiveData;
import unnamed.VisibilityOption;

/**
 * Base of the option view models here. It holds a title and visibility, and each subclass returns
 * its own view type.
 */
public abstract class OptionsTitleViewModel extends SchedulersViewModel implements TitledOption, VisibilityOption {

    private final ValueLiveData<String> titleLiveData = new ValueLiveData<>();
    private final ValueLiveData<Boolean> visibleLiveData = new ValueLiveData<>();

    public OptionsTitleViewModel(String title, AppSchedulers schedulers) {
        super(schedulers);
        titleLiveData.set(title);

        // Options start visible. The title uses set, but this value goes through post.
        visibleLiveData.post(true);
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
