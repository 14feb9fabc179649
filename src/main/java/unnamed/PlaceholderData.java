/*
 * Final BaseMarker subclass that adds a single String accessor, getValue.
 */
package unnamed;

public final class PlaceholderData extends BaseMarker {

    public final String getValue() {
        throw null;
    }


}
