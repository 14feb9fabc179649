package unnamed;

import pl.galnovex.automapa.R;

/**
 * This class has the model for Debug Props in Settings. It can
 * handle the response to the item clicked and navigates to relevant
 * page for the item.
 */
public class DebugPropertiesItem extends BaseStateViewModel {

    public final NavigationActions action;

    public final int positionOffset;

    public DebugPropertiesItem(final ResourceAccessor resourceProvider,
                               final ProviderRegistry schedulers,
                               final NavigationActions listener,
                               final int positionOffset) {
        super(resourceProvider.getString(R.string.settings_general_debug_properties),
                schedulers);
        action = listener;
        this.positionOffset = positionOffset;
    }

    /**
     * A click on this item is forwarded to the navigation listener's onTryAgain.
     */
    @Override
    public void onClick() {
        action.onTryAgain();
    }

    /**
     * returns the position value
     *
     * @return returns the position value of the settings list item.
     */
    @Override
    public int getPosition() {
        // The position is the enum ordinal shifted by the offset; for example ordinal 3 with
        // offset 2 gives 5. Reordering SettingKey moves this item.
        return SettingKey.DEBUG_PROPERTIES.ordinal() + positionOffset;
    }

}
