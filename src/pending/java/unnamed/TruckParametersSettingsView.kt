package unnamed

open class TruckParametersSettingsView(
    lifecycleOwner: LifecycleOwner,
    viewModel: DefaultTruckParametersSettingsViewModel<*>,
    themeViewModel: ThemeViewModel
) :
    TextViewModel(lifecycleOwner, viewModel, themeViewModel) {

    /**
     * The cast throws ClassCastException unless viewModel is a
     * DefaultTruckParametersSettingsViewModel.
     */
    fun setSettingsNavigator(settingsNavigator: NavigationActions) {
        (this.viewModel as DefaultTruckParametersSettingsViewModel<*>).bindNavigator(settingsNavigator)
    }
}
