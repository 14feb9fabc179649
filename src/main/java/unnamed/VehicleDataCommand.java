package unnamed;

/**
 * The vehicle data preference changed; the engine gets the whole map configuration again.
 */
public class VehicleDataCommand extends PreferenceCommand {

    public VehicleDataCommand() {
    }
}
