package unnamed;

public final class MapUpdateSetting {
    public final Cleanable setting;

    public MapUpdateSetting(Cleanable mapUpdateAfterRestartSetting) {
        Preconditions6.checkNotNullParameter(mapUpdateAfterRestartSetting, "mapUpdateAfterRestartSetting");
        this.setting = mapUpdateAfterRestartSetting;
    }

    public final void clear() {
        this.setting.clean();
    }
}
