/*
 * Holds fifteen int constants for theme styles, listed out of numeric order by suffix. As static
 * final compile-time constants they are copied into the code that reads them, so a changed value
 * only takes effect once that code is rebuilt.
 */
package unnamed;

public final class StyleIds3
{
	public static final int themeStyle1 = 2131952024;
	public static final int themeStyle10 = 2131952016;
	public static final int themeStyle11 = 2131952020;
	public static final int themeStyle12 = 2131952026;
	public static final int themeStyle13 = 2131952021;
	public static final int themeStyle14 = 2131952025;
	public static final int themeStyle15 = 2131952022;
	public static final int themeStyle2 = 2131952019;
	public static final int themeStyle3 = 2131952027;
	public static final int themeStyle4 = 2131952031;
	public static final int themeStyle5 = 2131952017;
	public static final int themeStyle6 = 2131952011;
	public static final int themeStyle7 = 2131952014;
	public static final int themeStyle8 = 2131952023;
	public static final int themeStyle9 = 2131952018;
}
