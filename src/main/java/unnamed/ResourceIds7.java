package unnamed;

/**
 * A class containing resource ids.
 */
public final class ResourceIds7 {
    /**
     * Resource id for the title string, kept as a plain int constant.
     */
    public static final int titleStringId = 2131952203;
}
