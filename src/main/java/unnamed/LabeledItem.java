/*
 * Both string accessors throw on every call instead of returning.
 */
package unnamed;

public final class LabeledItem extends BaseMarker {

    public final String getValue() {
        throw null;
    }

    public final String getName() {
        throw null;
    }
}
