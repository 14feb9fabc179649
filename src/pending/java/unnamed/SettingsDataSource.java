package unnamed;

public class SettingsDataSource extends PickerViewModel {
    public SettingsDataSource(
            LifecycleOwner lifecycleOwner,
            PoiSoundSettingsItem poiSoundItem,
            ThemeViewModel themeViewModel
    ) {
        super(lifecycleOwner, poiSoundItem, themeViewModel);
    }
}
