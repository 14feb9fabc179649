package unnamed;

/**
 * Adds no behavior; all three dependencies pass straight to PickerViewModel.
 */
public class ConfiguredPickerViewModel extends PickerViewModel {
    public ConfiguredPickerViewModel(jLg lifecycleOwner, GeneralInterfaceSettings generalInterfaceSettings, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, generalInterfaceSettings, themeViewModel);
    }
}
