package unnamed;

/**
 * The highways preference changed; the engine gets the whole map configuration again.
 */
public class HighwaysCommand extends PreferenceCommand {

    public HighwaysCommand() {
    }
}
