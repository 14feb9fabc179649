/*
 * Defines a NamedValue2 fixed to the name "help", with no behavior of its own.
 */
package unnamed;

public class HelpCommand extends NamedValue2 {
    public HelpCommand() {
        super("help");
    }
}
