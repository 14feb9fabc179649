/*
 * Static factory that builds a SoundControlPresenter through ComponentFactory5; Dagger's provides
 * check throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ElementFactory implements ObjectProvider<SoundControlPresenter> {
    public static SoundControlPresenter create(PreferenceStore4 store, ResourceAccessor resources, OutlineSettingsSink outline) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSoundControlPresenter(store, resources, outline));
    }
}
