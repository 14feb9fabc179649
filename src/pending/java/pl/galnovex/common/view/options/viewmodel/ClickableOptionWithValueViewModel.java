package pl.galnovex.common.view.options.viewmodel;

import android.arch.lifecycle.LiveData;

import unnamed.AppSchedulers;
import unnamed.ValueLiveData;

/**
 * A clickable two-line option that also shows a string value.
 */
public abstract class ClickableOptionWithValueViewModel extends TwoLinesClickableOptionViewModel {

    protected final ValueLiveData<String> valueLiveData = new ValueLiveData<>();

    public ClickableOptionWithValueViewModel(String title, String subtitle, String value, AppSchedulers schedulers) {
        super(title, subtitle, schedulers);
        valueLiveData.set(value);
    }

    public LiveData<String> getValue() {
        return valueLiveData;
    }

    /**
     * Overrides the two-line type 2 with its own 5.
     */
    @Override
    public int getViewType() {
        return 5;
    }
}
