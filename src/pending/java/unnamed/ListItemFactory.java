package unnamed;

public final class ListItemFactory implements ObjectProvider<ScaleSliderItem> {
    /**
     * Delegates to SoundSettingsFactories.provideScaleSliderItem and returns the result through
     * Providers.wrap.
     */
    public static ScaleSliderItem create(LifecycleOwner lifecycleOwner, SoundSequenceThirdCommandSetting soundSequenceThirdCommandSetting, ThemeViewModel themeViewModel) {
        return Providers.wrap(SoundSettingsFactories.provideScaleSliderItem(lifecycleOwner, soundSequenceThirdCommandSetting, themeViewModel));
    }
}
