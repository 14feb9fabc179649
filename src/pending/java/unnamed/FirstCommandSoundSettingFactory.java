package unnamed;

public final class FirstCommandSoundSettingFactory implements ObjectProvider<FirstCommandSoundSetting> {

    public static FirstCommandSoundSetting provide(PreferenceStore4 preferencesStorage, ResourceAccessor resourceAccessor) {
        return Providers.get(ComponentFactory5.createFirstCommandSoundSetting(preferencesStorage, resourceAccessor));
    }
}
