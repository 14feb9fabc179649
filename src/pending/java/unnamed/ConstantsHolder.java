/*
 * Holds one shared int reference, created with initial value 0 and returned by getInstance.
 */
package unnamed;

public final class ConstantsHolder {
    public static final IntReference instance = ReferenceFactory.ofInt(0);

    public static final IntReference getInstance() {
        return instance;
    }
}
