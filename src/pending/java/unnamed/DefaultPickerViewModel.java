package unnamed;

/**
 * Adds nothing to PickerViewModel and passes all three dependencies straight through.
 */
public class DefaultPickerViewModel extends PickerViewModel {
    public DefaultPickerViewModel(
            PickerHost owner,
            KeepScreenOnItem keepScreenOnItem,
            ThemeViewModel themeViewModel) {

        super(owner, keepScreenOnItem, themeViewModel);
    }
}
