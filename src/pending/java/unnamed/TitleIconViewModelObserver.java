/*
 * Mirrors a TitleIconViewModel's title, icon and two boolean flag streams into four ValueHolders
 * of its own, by observing each stream with the given lifecycle owner. When run as a Callback9, it
 * asks the view model to refresh.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import androidx.lifecycle.LifecycleOwner;

public class TitleIconViewModelObserver implements Callback9 {

    public final TitleIconViewModel viewModel;

    public final ValueHolder<String> titleLiveData;

    public final ValueHolder<Drawable> iconLiveData;

    public final ValueHolder<Boolean> flagLiveData;

    public final ValueHolder<Boolean> secondFlagLiveData;

    public TitleIconViewModelObserver(LifecycleOwner owner, TitleIconViewModel viewModel) {
        // The holders must exist before the observe calls, because each titleLiveData::setValue
        // style method reference binds to the field's current object and would throw
        // NullPointerException on a null field.
        titleLiveData = new ValueHolder<>();
        iconLiveData = new ValueHolder<>();
        flagLiveData = new ValueHolder<>();
        secondFlagLiveData = new ValueHolder<>();
        this.viewModel = viewModel;
        viewModel.getTitleLiveData().observe(owner, titleLiveData::setValue);
        viewModel.getIconLiveData().observe(owner, iconLiveData::setValue);
        viewModel.getFlagLiveData().observe(owner, flagLiveData::setValue);
        viewModel.getSecondFlagLiveData().observe(owner, secondFlagLiveData::setValue);
    }

    @Override
    public void run() {
        viewModel.refresh();
    }

    public TitleIconViewModel getViewModel() {
        return viewModel;
    }

}
