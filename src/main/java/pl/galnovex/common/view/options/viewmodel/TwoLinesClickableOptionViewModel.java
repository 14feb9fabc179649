/*
 * A clickable option with a subtitle line under the title, set at construction; subclasses define
 * what a click does through onClick.
 */
package pl.galnovex.common.view.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;

abstract public class TwoLinesClickableOptionViewModel extends SingleLineClickableOptionViewModel implements HasPosition {
    /**
     * Protected, so subclasses can change the subtitle after construction.
     */
    protected final MutableLiveData<String> subtitleLiveData = new MutableLiveData<>();

    public TwoLinesClickableOptionViewModel(String title, String subtitle, ProviderRegistry schedulers) {
        super(title, schedulers);
        subtitleLiveData.setValue(subtitle);
    }

    public LiveData<String> getSubtitle() {
        return subtitleLiveData;
    }

    /**
     * What a click on the option's row does.
     */
    public abstract void onClick();

    @Override
    public int getViewType() {
        return 2;
    }
}
