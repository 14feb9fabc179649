/*
 * Integer resource identifiers for dimension and string resources, kept as compile-time constants.
 * Because they are static final ints, the compiler copies their values into the classes that use
 * them, so changing a value here requires recompiling those classes.
 */
package unnamed;

public final class ResourceIds20 {
	public static final int dimenPaddingLarge = 2131165246;
	public static final int dimenMarginSmall = 2131165227;
	public static final int stringTitleShort = 2131166920;
	public static final int stringTitleLong = 2131166921;
	public static final int dimenIconSmall = 2131165208;
	public static final int dimenRadiusSmall = 2131165194;
	public static final int dimenRadiusLarge = 2131165195;
	public static final int dimenPaddingSmall = 2131165245;
	public static final int dimenMarginLarge = 2131165226;
	public static final int dimenIconLarge = 2131165207;
	public static final int dimenTextSmall = 2131165239;
	public static final int stringHintShort = 2131166918;
	public static final int dimenTextLarge = 2131165240;
	public static final int stringHintLong = 2131166917;
	public static final int dimenPaddingMedium = 2131165244;
}
