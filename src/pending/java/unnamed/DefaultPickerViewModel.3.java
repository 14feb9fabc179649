package unnamed;

/**
 * Adds nothing to PickerViewModel; all arguments pass straight to its constructor.
 */
public class DefaultPickerViewModel extends PickerViewModel {
    public DefaultPickerViewModel(final LifecycleOwner lifecycleOwner,
               final AvoidCrossingBordersItem item,
               final ThemeViewModel themeViewModel) {
        super(lifecycleOwner, item, themeViewModel);
    }
}
