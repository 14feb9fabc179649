/*
 * Subclass of NamedValue2 whose constructor always passes the fixed string "broadcast" up.
 */
package unnamed;

public class BroadcastEvent extends NamedValue2 {

    public BroadcastEvent() {
        super("broadcast");
    }
}
