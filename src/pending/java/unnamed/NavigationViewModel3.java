package unnamed;

public class NavigationViewModel3 extends BaseCommand {
    /**
     * Adds nothing to BaseCommand; all three arguments go to its constructor unchanged.
     */
    public NavigationViewModel3(Context4 options, NavigateDuringSleepSettingsItem value, ThemeViewModel themeOverrides) {
        super(options, value, themeOverrides);
    }
}
