package unnamed;

/**
 * Adds no behaviour; all three arguments go straight to PickerViewModel.
 */
public class DefaultPickerViewModel extends PickerViewModel {
    public DefaultPickerViewModel(LifecycleOwner lifecycleOwner, NotificationBarSetting apiNotificationBar, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, apiNotificationBar, themeViewModel);
    }
}
