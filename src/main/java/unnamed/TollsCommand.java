package unnamed;

/**
 * The toll roads preference changed; the engine gets the whole map configuration again.
 */
public class TollsCommand extends PreferenceCommand {

    public TollsCommand() {
    }
}
