package unnamed;

/**
 * Fixed integer constants named for five icon sizes, from extra small to extra large.
 */
public final class ResourceIds13 {
    public static final int iconLarge = 2131231109;
    public static final int iconMedium = 2131231106;
    public static final int iconSmall = 2131231105;
    public static final int iconXLarge = 2131231110;
    public static final int iconXSmall = 2131231108;
}
