package pl.galnovex.common.settings.appearance.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.HorizonItems;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * 3D horizon entry backed by HorizonItems. The navigator is the third parameter here, so sibling
 * constructors cannot be wired with the same argument order.
 */
public class HorizonOptionViewModel extends ClickableOptionWithItemsViewModel {

    private final SettingsNavigator navigator;

    public HorizonOptionViewModel(HorizonItems horizonItems,
                                  ResourceProvider resourceProvider,
                                  SettingsNavigator settingsNavigator,
                                  AppSchedulers appSchedulers){
        // Texts are fetched once, when the constructor runs, and the base class receives them
        // together with the items and schedulers.
        super(
                resourceProvider.getText(R.string.settings_map_3d_horizon),
                resourceProvider.getText(R.string.settings_horizon_3d_subtitle),
                horizonItems,
                appSchedulers
        );

        this.navigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        navigator.openHorizon();
    }

    @Override
    public int getOptionId() {
        // The id is an enum ordinal, so it changes when HORIZON moves within OptionType.
        return OptionType.HORIZON.ordinal();
    }
}
