/*
 * A ViewModelProvider factory that builds only the CB tutorial view model, giving each one the
 * model passed in here.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.tutorial.CbTutorialViewModel;

/**
 * Makes the CB screen's tutorial view model over its model.
 */
public final class RadioViewModelFactory implements ViewModelProvider.Factory {
    private final TutorialModel model;

    public RadioViewModelFactory(TutorialModel model) {
        this.model = model;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom admits CbTutorialViewModel and its supertypes; any other requested
        // class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(CbTutorialViewModel.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
        return modelClass.cast(new CbTutorialViewModel(model));
    }
}
