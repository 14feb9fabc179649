package unnamed;

public class DefaultPickerViewModel extends PickerViewModel {
    /**
     * Adds nothing; all three arguments go unchanged to PickerViewModel.
     */
    public DefaultPickerViewModel(LifecycleOwner activity, SpeedExceededWarnItem savedStateHandle, ThemeViewModel deviceAlbum) {
        super(activity, savedStateHandle, deviceAlbum);
    }
}
