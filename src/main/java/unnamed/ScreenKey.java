/*
 * Every instance carries the fixed name "screen" through NamedValue2.
 */
package unnamed;

public class ScreenKey extends NamedValue2 {
    public ScreenKey() {
        super("screen");
    }
}
