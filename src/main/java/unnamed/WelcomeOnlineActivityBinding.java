package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.galnovex.common.configuration.welcome.mvvm.model.WelcomeOnlineViewModel;
import pl.galnovex.common.configuration.welcome.ui.WelcomeOnlineActivity;

/**
 * Binding of the welcome_online_activity layout: the screen, its view model and the theme.
 */
public abstract class WelcomeOnlineActivityBinding extends ViewDataBinding {
    public WelcomeOnlineActivity activity;
    public ThemeViewModel themeViewModel;
    public WelcomeOnlineViewModel viewModel;

    public WelcomeOnlineActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(WelcomeOnlineActivity activity);

    public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

    public abstract void setViewModel(WelcomeOnlineViewModel viewModel);
}
