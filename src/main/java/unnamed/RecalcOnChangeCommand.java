package unnamed;

/**
 * The recalculation on change preference changed; the engine gets the whole map configuration
 * again.
 */
public class RecalcOnChangeCommand extends PreferenceCommand {

    public RecalcOnChangeCommand() {
    }
}
