package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public final class VisibleElementsFactory implements ObjectProvider<HorizontalLabelsSetting> {
    /**
     * Builds the setting through the module and returns it after passing it through Providers.of.
     */
    public static HorizontalLabelsSetting get(VisibleElementsSettingsActivity instance, VisibleElementsSource modifier) {
        HorizontalLabelsSetting provided = VisibleElementsModule.provideHorizontalLabelsSetting(instance, modifier);
        return Providers.of(provided);
    }
}
