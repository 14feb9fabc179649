/*
 * Static provision point that gives injection code a ListSettingItem built from a settings
 * context, category item and theme view model.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProxyFactory implements ObjectProvider<ListSettingItem> {
    /**
     * Builds the list setting item through SettingItemFactory, then Preconditions.checkNotNullFromProvides.
     */
    public static ListSettingItem create(SettingsContext componentContext, OtherCategoryItem settingItemUiModel, ThemeViewModel themeViewModelImpl) {
        return Preconditions.checkNotNullFromProvides(SettingItemFactory.createListSettingItem(componentContext, settingItemUiModel, themeViewModelImpl));
    }
}
