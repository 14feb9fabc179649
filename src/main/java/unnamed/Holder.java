/*
 * Exposes one shared Holder instance through the static INSTANCE field.
 */
package unnamed;

public final class Holder {

    public static final Holder INSTANCE = new Holder();

}
