/*
 * Maps every int to itself.
 */
package unnamed;

public final class IdentityIntMapper implements IntMapper {
    /**
     * The class holds no state, so one shared instance is enough.
     */
    public static final IdentityIntMapper INSTANCE = new IdentityIntMapper();

    @Override
    public int map(int i) {
        return i;
    }
}
