package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from PickerViewModel.
 */
public class ExtendedDsl4 extends PickerViewModel {

  public ExtendedDsl4(ScreenOwner owner, Settings2 settings, ThemeViewModel themeModel) {
    super(owner, settings, themeModel);
  }
}
