/*
 * Four constructors differ only in the static type of the second argument. Each passes the owner,
 * the item and the theme view model unchanged to the PickerViewModel constructor for that item
 * type. The subclass adds no state or behaviour, so overload resolution on the item's declared
 * type decides which superclass constructor runs.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DefaultPickerViewModel extends PickerViewModel {
    public DefaultPickerViewModel(
            LifecycleOwner owner,
            KeepScreenOnItem keepScreenOnItem,
            ThemeViewModel themeViewModel) {

        super(owner, keepScreenOnItem, themeViewModel);
    }

    public DefaultPickerViewModel(LifecycleOwner activity, SpeedExceededWarnItem savedStateHandle, ThemeViewModel deviceAlbum) {
        super(activity, savedStateHandle, deviceAlbum);
    }

    public DefaultPickerViewModel(final LifecycleOwner lifecycleOwner,
               final AvoidCrossingBordersItem item,
               final ThemeViewModel themeViewModel) {
        super(lifecycleOwner, item, themeViewModel);
    }

    public DefaultPickerViewModel(LifecycleOwner lifecycleOwner, NotificationBarSetting apiNotificationBar, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, apiNotificationBar, themeViewModel);
    }
}
