package unnamed;

public class DefaultLayerView extends BaseThemedViewModel
{
    /**
     * Adds nothing to the base class; all three arguments pass through unchanged.
     */
    public DefaultLayerView(SpeedExceedItem speedExceedItem, LifecycleHost lifecycleowner, ThemeViewModel themeViewModel) {
        super(speedExceedItem, lifecycleowner, themeViewModel);
    }
}
