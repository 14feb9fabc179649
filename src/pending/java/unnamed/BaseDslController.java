package unnamed;

public class BaseDslController extends PickerViewModel {
    public BaseDslController(jLg owner, SpeedLimitRepeatOption option, ThemeViewModel themeViewModel) {
        super(owner, option, themeViewModel);
    }
}
