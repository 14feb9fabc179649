/*
 * A two-line clickable option that also shows a string value in LiveData, set at construction;
 * subclasses can change it through the protected valueLiveData.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import unnamed.ProviderRegistry;

public abstract class ClickableOptionWithValueViewModel extends TwoLinesClickableOptionViewModel {

    protected final MutableLiveData<String> valueLiveData = new MutableLiveData<>();

    public ClickableOptionWithValueViewModel(String title, String subtitle, String value, ProviderRegistry schedulers) {
        super(title, subtitle, schedulers);
        valueLiveData.setValue(value);
    }

    public LiveData<String> getValue() {
        return valueLiveData;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
