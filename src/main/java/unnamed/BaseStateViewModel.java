/*
 * Base view-model for a setting row: it holds a title and an enabled flag, exposes both as
 * read-only LiveData, and defaults to a zero count and a click that does nothing.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class BaseStateViewModel extends BaseViewModel implements HasPosition, Countable {

    public final MutableValue<String> title = new MutableValue<>();
    public final MutableValue<Boolean> enabled = new MutableValue<>();

    public BaseStateViewModel(String title, ProviderRegistry vm) {
        super(vm);
        this.title.setValue(title);
        // postValue, unlike the setValue above, hands the value to the main thread to apply later,
        // so enabled may still read null just after construction.
        this.enabled.postValue(true);
    }

    public LiveData<String> getTitleState() {
        return title;
    }

    public LiveData<Boolean> getEnabledState() {
        return enabled;
    }

    @Override
    public int count() {
        return 0;
    }

    /**
     * What a click on the setting's row does; the setting items override it.
     */
    public void onClick() {
    }
}
