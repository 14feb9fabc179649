package unnamed;

/**
 * This adds nothing to PickerViewModel; it only forwards the three constructor arguments.
 */
public class DataSourceHolder extends PickerViewModel {

    public DataSourceHolder(LifecycleHost lifecycleHost,
                            MaxVolumeSetting maxVolumeSetting,
                            ThemeViewModel themeViewModel) {
        super(lifecycleHost, maxVolumeSetting, themeViewModel);
    }
}
