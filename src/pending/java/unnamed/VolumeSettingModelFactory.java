package unnamed;

public final class VolumeSettingModelFactory implements ObjectProvider<VolumeSettingModel>{

    /**
     * Factoryメソッド
     */
    public static VolumeSettingModel fromSource(MaxSpeedVolumeSetting setting) {
        // The model from createFromSetting passes through Providers.checkNotNull before it is
        // returned.
        return Providers.checkNotNull(ComponentFactory5.createFromSetting(setting));
    }

}
