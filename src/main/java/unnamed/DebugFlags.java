/*
 * Static switch with a getter; the value starts false until assigned.
 */
package unnamed;

@Deprecated
public class DebugFlags {

    public static boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }
}
