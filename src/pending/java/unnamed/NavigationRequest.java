package unnamed;

/**
 * Adds nothing to BaseViewModel and passes all three dependencies straight to it.
 */
public class NavigationRequest extends PickerViewModel {
    public NavigationRequest(ViewModelOwner owner, InternationalRoadSpeedLimit speedLimit, ThemeViewModel themeViewModel) {
        super(owner, speedLimit, themeViewModel);
    }
}
