/*
 * Holds two fixed int constants named idPrimary and idSecondary.
 */
package unnamed;

public final class IdConstants {

    public static final int idPrimary = 2131099760;
    public static final int idSecondary = 2131099761;
}
