/*
 * A ViewModelProvider.Factory picks what to build by comparing the requested class by identity,
 * one branch per supported view model. Most models get the ProviderRegistry instance. The radio
 * model also gets the application context, the navigation model gets the context given to the
 * factory, and the about model gets nothing.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelUserPickerViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioChannelViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbSettingsViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.NewChannelUserPickerViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.NewChannelViewModel;

/**
 * Makes the CB screens' view models with the app's schedulers; those that navigate get the
 * screen's context.
 */
public final class AppViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Held for the factory's lifetime and handed only to the navigation model as it is.
     */
    private final Context context;

    public AppViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        final ProviderRegistry schedulers = ProviderRegistry.getInstance();
        final ViewModel model;
        if (modelClass == CbRadioViewModel.class) {
            // The application context is derived here, not the context the factory was given.
            model = new CbRadioViewModel(schedulers, context.getApplicationContext());
        } else if (modelClass == CbNavigationViewModel.class) {
            model = new CbNavigationViewModel(schedulers, context);
        } else if (modelClass == CbSettingsViewModel.class) {
            model = new CbSettingsViewModel(schedulers);
        } else if (modelClass == CbRadioChannelViewModel.class) {
            model = new CbRadioChannelViewModel(schedulers);
        } else if (modelClass == NewChannelViewModel.class) {
            model = new NewChannelViewModel(schedulers);
        } else if (modelClass == CbChannelUserPickerViewModel.class) {
            model = new CbChannelUserPickerViewModel(schedulers);
        } else if (modelClass == NewChannelUserPickerViewModel.class) {
            model = new NewChannelUserPickerViewModel(schedulers);
        } else if (modelClass == CbAboutViewModel.class) {
            model = new CbAboutViewModel();
        } else if (modelClass == CbNotificationsViewModel.class) {
            model = new CbNotificationsViewModel(schedulers);
        } else {
            // Any class not listed ends here, a subclass of a listed model included, because the
            // branches above test with == and not assignability.
            throw new IllegalArgumentException("Wrong ViewModel " + modelClass);
        }
        // Class.cast checks the built model against the requested class at run time; the branch
        // taken always matches it.
        return modelClass.cast(model);
    }
}
