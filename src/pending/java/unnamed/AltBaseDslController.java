package unnamed;

public class AltBaseDslController extends PickerViewModel {
    public AltBaseDslController(jLg owner, SoundsWhileCallingItem soundsWhileCallingItem, ThemeViewModel themeViewModel) {
        super(owner, soundsWhileCallingItem, themeViewModel);
    }
}
