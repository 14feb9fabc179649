package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import dagger.internal.Preconditions;

public final class VisibleElementsFactory implements ObjectProvider<HorizontalLabelsSetting> {
    /**
     * Builds the setting through the module and returns it after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static HorizontalLabelsSetting get(VisibleElementsSettingsActivity instance, VisibleElementsSource modifier) {
        HorizontalLabelsSetting provided = VisibleElementsModule.provideHorizontalLabelsSetting(instance, modifier);
        return Preconditions.checkNotNullFromProvides(provided);
    }
}
