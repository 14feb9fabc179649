package unnamed;

import dagger.internal.Preconditions;

public final class VolumeSettingModelFactory implements ObjectProvider<VolumeSettingModel>{

    /**
     * Factoryメソッド
     */
    public static VolumeSettingModel fromSource(MaxSpeedVolumeSetting setting) {
        // The model from createFromSetting passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createFromSetting(setting));
    }

}
