/*
 * Supplies an AlwaysUseSpeakerItem that Builder creates from the settings activity and item
 * factory, and throws through checkNotNullFromProvides if Builder returns null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsViewModelProvider2 implements ObjectProvider<AlwaysUseSpeakerItem> {
    public static AlwaysUseSpeakerItem provide(SettingsActivity activity, SettingsItemFactory factory) {
        return Preconditions.checkNotNullFromProvides(Builder.createAlwaysUseSpeakerItem(activity, factory));
    }
}
