/*
 * Holds five integer id constants, declared out of numeric order.
 */
package unnamed;

public final class ResourceIds10 {
    public static final int idFifth = 2131427338;
    public static final int idFourth = 2131427335;
    public static final int idThird = 2131427336;
    public static final int idSecond = 2131427339;
    public static final int idFirst = 2131427337;
}
