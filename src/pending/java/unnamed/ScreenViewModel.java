package unnamed;

/**
 * Adds no behaviour; everything comes from PickerViewModel with the same arguments.
 */
public class ScreenViewModel extends PickerViewModel {
    public ScreenViewModel(jLg lifecycleOwner, MainViewModel mainViewModel, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, mainViewModel, themeViewModel);
    }
}
