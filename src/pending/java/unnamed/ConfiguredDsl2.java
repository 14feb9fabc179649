package unnamed;

/**
 * Adds nothing to PickerViewModel and only forwards the three constructor arguments.
 */
public class ConfiguredDsl2 extends PickerViewModel {

    public ConfiguredDsl2(LifecycleHost lifecycleOwner, PickerSource source, ThemeViewModel theme) {
        super(lifecycleOwner, source, theme);
    }
}
