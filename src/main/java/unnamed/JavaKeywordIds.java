/*
 * Holds integer view ids as blank static finals that are assigned in the static block rather than
 * where they are declared. The 47 fields all hold different values, so no two names point at the
 * same id.
 */
package unnamed;

/* Resource view ids. */
public final class JavaKeywordIds {
    /**
     * Because the value is not in the declaration, these are not compile-time constants: other
     * classes read them at run time instead of inlining them, and they cannot serve as switch case
     * labels.
     */
    public static final int viewId0028;
    public static final int viewId002B;
    public static final int viewId04C5;
    public static final int viewId04C0;
    public static final int viewId002C;
    public static final int viewId04C1;
    public static final int viewId04BD;
    public static final int viewId0034;
    public static final int viewId0030;
    public static final int viewId0022;
    public static final int viewId001D;
    public static final int catchKeyword;
    public static final int constKeyword;
    public static final int continueKeyword;
    public static final int defaultKeyword;
    public static final int viewId04C3;
    public static final int elseKeyword;
    public static final int extendsKeyword;
    public static final int viewId0038;
    public static final int viewId0035;
    public static final int finalKeyword;
    public static final int finallyKeyword;
    public static final int forKeyword;
    public static final int viewId0018;
    public static final int viewId0019;
    public static final int importKeyword;
    public static final int instanceofKeyword;
    public static final int interfaceKeyword;
    public static final int viewId001A;
    public static final int viewId0032;
    public static final int privateKeyword;
    public static final int protectedKeyword;
    public static final int publicKeyword;
    public static final int viewId04C7;
    public static final int returnKeyword;
    public static final int strictfpKeyword;
    public static final int superKeyword;
    public static final int synchronizedKeyword;
    public static final int thisKeyword;
    public static final int transientKeyword;
    public static final int volatileKeyword;
    public static final int viewId0031;
    public static final int viewId0036;
    public static final int viewId0023;
    public static final int viewId0020;
    public static final int viewId04C6;
    public static final int viewId0027;

    static {
        // Every field gets its value exactly once, when the class is initialized, before any
        // caller can read it.
        viewId0028 = 2131361832;
        viewId002B = 2131361835;
        viewId04C5 = 2131363013;
        viewId04C0 = 2131363008;
        viewId002C = 2131361836;
        viewId04C1 = 2131363009;
        viewId04BD = 2131363005;
        viewId0034 = 2131361844;
        viewId0030 = 2131361840;
        viewId0022 = 2131361826;
        viewId001D = 2131361821;
        catchKeyword = 2131361834;
        constKeyword = 2131361829;
        continueKeyword = 2131363006;
        defaultKeyword = 2131361830;
        viewId04C3 = 2131363011;
        elseKeyword = 2131363000;
        extendsKeyword = 2131361819;
        viewId0038 = 2131361848;
        viewId0035 = 2131361845;
        finalKeyword = 2131361833;
        finallyKeyword = 2131362999;
        forKeyword = 2131363010;
        viewId0018 = 2131361816;
        viewId0019 = 2131361817;
        importKeyword = 2131361825;
        instanceofKeyword = 2131361820;
        interfaceKeyword = 2131361847;
        viewId001A = 2131361818;
        viewId0032 = 2131361842;
        privateKeyword = 2131363002;
        protectedKeyword = 2131361838;
        publicKeyword = 2131363007;
        viewId04C7 = 2131363015;
        returnKeyword = 2131361839;
        strictfpKeyword = 2131361822;
        superKeyword = 2131361843;
        synchronizedKeyword = 2131363001;
        thisKeyword = 2131361828;
        transientKeyword = 2131361837;
        volatileKeyword = 2131361823;
        viewId0031 = 2131361841;
        viewId0036 = 2131361846;
        viewId0023 = 2131361827;
        viewId0020 = 2131361824;
        viewId04C6 = 2131363014;
        viewId0027 = 2131361831;
    }
}
