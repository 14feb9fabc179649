package unnamed;

public final class ElementFactory implements ObjectProvider<SoundControlPresenter> {
    public static SoundControlPresenter create(PreferenceStore4 store, ResourceAccessor resources, OutlineSettingsSink outline) {
        return Providers.wrap(ComponentFactory5.createSoundControlPresenter(store, resources, outline));
    }
}
