/*
 * Wraps a truck-parameters settings view model in a TextViewModel, which gets the lifecycle owner
 * and theme, and lets callers attach a navigator to that view model.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Open so subclasses can extend it; the view model's wildcard type argument lets a view model with
 * any type argument be passed.
 */
open class TruckParametersSettingsView(
    lifecycleOwner: LifecycleOwner,
    viewModel: DefaultTruckParametersSettingsViewModel<*>,
    themeViewModel: ThemeViewModel
) :
    TextViewModel(lifecycleOwner, viewModel, themeViewModel) {

    /**
     * The cast throws ClassCastException unless item is a
     * DefaultTruckParametersSettingsViewModel.
     */
    fun setSettingsNavigator(settingsNavigator: NavigationActions) {
        (this.item as DefaultTruckParametersSettingsViewModel<*>).bindNavigator(settingsNavigator)
    }
}
