/*
 * Subclass of NamedValue2 that passes the fixed name "cursor" upward.
 */
package unnamed;

public class CursorKey extends NamedValue2 {

    public CursorKey(){

        super("cursor");
    }

}
