/*
 * Holds 76 int constants, resourceId01 through resourceId76. Their suffixes count position in the
 * file and do not follow the values, which are unordered. Each is static final with a constant
 * initializer, so Java inlines the value into any code that reads it. Changing a number here
 * therefore takes effect only in code recompiled against this class, and code compiled earlier
 * keeps the old number.
 */
package unnamed;

public final class ResourceIds22 {
    /**
     * Nothing ties a name to its value, so reordering or renaming these lines leaves every value
     * unchanged while breaking references by name.
     */
    public static final int resourceId01 = 2131362557;
    public static final int resourceId02 = 2131362597;
    public static final int resourceId03 = 2131363162;
    public static final int resourceId04 = 2131362692;
    public static final int resourceId05 = 2131362635;
    public static final int resourceId06 = 2131362598;
    public static final int resourceId07 = 2131362636;
    public static final int resourceId08 = 2131362950;
    public static final int resourceId09 = 2131362916;
    public static final int resourceId10 = 2131362704;
    public static final int resourceId11 = 2131363063;
    public static final int resourceId12 = 2131362698;
    public static final int resourceId13 = 2131362632;
    public static final int resourceId14 = 2131362611;
    public static final int resourceId15 = 2131362605;
    public static final int resourceId16 = 2131362547;
    public static final int resourceId17 = 2131362700;
    public static final int resourceId18 = 2131362695;
    public static final int resourceId19 = 2131362154;
    public static final int resourceId20 = 2131362699;
    public static final int resourceId21 = 2131362595;
    public static final int resourceId22 = 2131363066;
    public static final int resourceId23 = 2131362552;
    public static final int resourceId24 = 2131362633;
    public static final int resourceId25 = 2131362554;
    public static final int resourceId26 = 2131362642;
    public static final int resourceId27 = 2131362624;
    public static final int resourceId28 = 2131362112;
    public static final int resourceId29 = 2131362618;
    public static final int resourceId30 = 2131363067;
    public static final int resourceId31 = 2131362612;
    public static final int resourceId32 = 2131362564;
    public static final int resourceId33 = 2131362620;
    public static final int resourceId34 = 2131362637;
    public static final int resourceId35 = 2131362058;
    public static final int resourceId36 = 2131363062;
    public static final int resourceId37 = 2131362708;
    public static final int resourceId38 = 2131362077;
    public static final int resourceId39 = 2131362951;
    public static final int resourceId40 = 2131362466;
    public static final int resourceId41 = 2131362122;
    public static final int resourceId42 = 2131362614;
    public static final int resourceId43 = 2131362079;
    public static final int resourceId44 = 2131362703;
    public static final int resourceId45 = 2131363059;
    public static final int resourceId46 = 2131362607;
    public static final int resourceId47 = 2131362883;
    public static final int resourceId48 = 2131362706;
    public static final int resourceId49 = 2131362701;
    public static final int resourceId50 = 2131363183;
    public static final int resourceId51 = 2131362631;
    public static final int resourceId52 = 2131362600;
    public static final int resourceId53 = 2131362634;
    public static final int resourceId54 = 2131362694;
    public static final int resourceId55 = 2131362604;
    public static final int resourceId56 = 2131362697;
    public static final int resourceId57 = 2131363065;
    public static final int resourceId58 = 2131362156;
    public static final int resourceId59 = 2131362608;
    public static final int resourceId60 = 2131362696;
    public static final int resourceId61 = 2131362630;
    public static final int resourceId62 = 2131362549;
    public static final int resourceId63 = 2131363058;
    public static final int resourceId64 = 2131363064;
    public static final int resourceId65 = 2131362599;
    public static final int resourceId66 = 2131362705;
    public static final int resourceId67 = 2131362157;
    public static final int resourceId68 = 2131362702;
    public static final int resourceId69 = 2131362707;
    public static final int resourceId70 = 2131362606;
    public static final int resourceId71 = 2131362613;
    public static final int resourceId72 = 2131363087;
    public static final int resourceId73 = 2131362548;
    public static final int resourceId74 = 2131362313;
    public static final int resourceId75 = 2131362693;
    /**
     * A constant added after this one needs the same static final int form to be inlined like the
     * rest.
     */
    public static final int resourceId76 = 2131362555;
}
