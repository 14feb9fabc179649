/*
 * Passes the fixed string "renderdelay" to the NamedValue2 constructor and adds nothing else.
 */
package unnamed;

public class RenderDelayOption extends NamedValue2 {

    public RenderDelayOption() {
        super("renderdelay");
    }
}
