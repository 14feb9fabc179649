package unnamed;

/**
 * Adds no behavior of its own; everything comes from BaseCommand.
 */
public class LocationDsl extends BaseCommand {
    public LocationDsl(Context4 context, MapCloudSettingsItem item, ThemeViewModel viewModel) {
        super(context, item, viewModel);
    }
}
