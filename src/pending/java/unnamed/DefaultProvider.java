package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Provides ScreenItemDsl instances.
 */
public final class DefaultProvider implements ObjectProvider<ScreenItemDsl> {

    /**
     * Creates a new instance of {@link ScreenItemDsl}.
     *
     * @param lifecycleOwner dependency instance of {@link LifecycleOwner}
     * @param item dependency instance of {@link CloudLicensesItem}
     * @param themeViewModel dependency instance of {@link ThemeViewModel}
     *
     * @return new instance of {@link ScreenItemDsl}
     */
    public static ScreenItemDsl create(LifecycleOwner lifecycleOwner, CloudLicensesItem item,
            ThemeViewModel themeViewModel) {
        return ProviderChecks.checkProvided(ComponentFactory8.createUseCase42(lifecycleOwner, item, themeViewModel));
    }

}
