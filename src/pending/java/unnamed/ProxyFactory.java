package unnamed;

public final class ProxyFactory implements ObjectProvider<ListSettingItem> {
    /**
     * Builds the list setting item through SettingItemFactory, then Providers.of.
     */
    public static ListSettingItem create(SettingsContext componentContext, OtherCategoryItem settingItemUiModel, ThemeViewModel themeViewModelImpl) {
        return Providers.of(SettingItemFactory.createListSettingItem(componentContext, settingItemUiModel, themeViewModelImpl));
    }
}
