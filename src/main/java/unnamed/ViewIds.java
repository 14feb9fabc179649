/*
 * Holds a table of int identifiers as static final fields, all filled in by one static initializer
 * when the class is first initialized. Because the fields get their values in that block rather
 * than at their declarations, they are not compile-time constants: readers load them at run time
 * instead of inlining them, and they cannot serve as switch case labels or annotation values, so
 * code comparing against them needs if/else comparisons. Every value is positive and fits in an
 * int.
 */
package unnamed;

/**
 * Being final with no declared constructor, the class cannot be subclassed but still gets the
 * default public constructor; an instance carries no state, since every field is static.
 */
public final class ViewIds {

    /**
     * Since values are read at run time, changing a number in the static block reaches every class
     * that reads the field without recompiling those classes.
     */
    public static final int captionTextId;

    public static final int res7f0700ef;

    public static final int res7f070410;

    public static final int res7f07014e;

    public static final int res7f0703da;

    public static final int res7f07033c;

    public static final int res7f0703fd;

    public static final int primaryButtonId;

    public static final int res7f07032d;

    public static final int secondaryButtonId;

    public static final int res7f07046f;

    public static final int res7f07014f;

    public static final int res7f070337;

    public static final int firstRadioButtonId;

    public static final int subtitleTextId;

    public static final int res7f070449;

    public static final int res7f0703c5;

    public static final int res7f070471;

    public static final int res7f0703c4;

    public static final int res7f070456;

    public static final int res7f070413;

    public static final int res7f07042a;

    public static final int res7f070401;

    public static final int res7f070469;

    public static final int res7f070411;

    public static final int res7f0703be;

    public static final int res7f0703ce;

    public static final int res7f0703ad;

    public static final int secondRadioButtonId;

    public static final int res7f07031d;

    public static final int res7f070466;

    public static final int res7f07016c;

    public static final int res7f070428;

    public static final int res7f070153;

    public static final int res7f0700d5;

    public static final int res7f07043c;

    public static final int abstractId;

    public static final int res7f070454;

    public static final int res7f070403;

    public static final int breakId;

    public static final int res7f07034e;

    public static final int titleTextId;

    public static final int res7f07045b;

    public static final int res7f0700c8;

    public static final int res7f070460;

    public static final int caseId;

    public static final int catchId;

    public static final int classId;

    public static final int constId;

    public static final int continueId;

    public static final int defaultId;

    public static final int res7f07033b;

    public static final int elseId;

    public static final int extendsId;

    public static final int res7f070194;

    public static final int res7f0703d4;

    public static final int res7f07018f;

    public static final int finalId;

    public static final int finallyId;

    public static final int res7f070412;

    public static final int forId;

    public static final int res7f0700be;

    public static final int res7f0703cd;

    public static final int gotoId;

    public static final int res7f0700bf;

    public static final int res7f070448;

    public static final int implementsId;

    public static final int importId;

    public static final int instanceofId;

    public static final int interfaceId;

    public static final int footerTextId;

    public static final int switchToggleId;

    public static final int res7f0700c1;

    public static final int res7f0703bd;

    public static final int res7f0703cc;

    public static final int res7f07015a;

    public static final int res7f07040f;

    public static final int res7f0703fb;

    public static final int res7f0703c3;

    public static final int nativeId;

    public static final int newId;

    public static final int res7f07046b;

    public static final int packageId;

    public static final int privateId;

    public static final int protectedId;

    public static final int publicId;

    public static final int res7f070348;

    public static final int returnId;

    public static final int optionsRadioGroupId;

    public static final int res7f0703ac;

    public static final int staticId;

    public static final int strictfpId;

    public static final int superId;

    public static final int switchId;

    public static final int synchronizedId;

    public static final int thisId;

    public static final int throwId;

    public static final int throwsId;

    public static final int res7f070470;

    public static final int transientId;

    public static final int tryId;

    public static final int res7f070447;

    public static final int volatileId;

    public static final int whileId;

    public static final int res7f0703c1;

    public static final int res7f070156;

    public static final int res7f070191;

    public static final int res7f0703d9;

    public static final int res7f0700da;

    public static final int res7f0700d0;

    public static final int res7f070347;

    public static final int res7f0700ed;

    static {
        // Assignments run in source order during class initialization, which the JVM performs once
        // under its own lock, so any thread that reads a field after triggering initialization
        // sees the assigned value rather than zero. For example, 2131166342 is below
        // Integer.MAX_VALUE, 2147483647, so none of these literals overflows the int type.
        captionTextId = 2131166342;
        res7f0700ef = 2131165423;
        res7f070410 = 2131166224;
        res7f07014e = 2131165518;
        res7f0703da = 2131166170;
        res7f07033c = 2131166012;
        res7f0703fd = 2131166205;
        // primaryButtonId, secondaryButtonId and switchToggleId take the adjacent values
        // 2131166322, 2131166323 and 2131166324; nothing in this class relies on that adjacency.
        primaryButtonId = 2131166322;
        res7f07032d = 2131165997;
        secondaryButtonId = 2131166323;
        res7f07046f = 2131166319;
        res7f07014f = 2131165519;
        res7f070337 = 2131166007;
        firstRadioButtonId = 2131166332;
        subtitleTextId = 2131166341;
        res7f070449 = 2131166281;
        res7f0703c5 = 2131166149;
        res7f070471 = 2131166321;
        res7f0703c4 = 2131166148;
        res7f070456 = 2131166294;
        res7f070413 = 2131166227;
        res7f07042a = 2131166250;
        res7f070401 = 2131166209;
        res7f070469 = 2131166313;
        res7f070411 = 2131166225;
        res7f0703be = 2131166142;
        res7f0703ce = 2131166158;
        res7f0703ad = 2131166125;
        secondRadioButtonId = 2131166340;
        res7f07031d = 2131165981;
        res7f070466 = 2131166310;
        res7f07016c = 2131165548;
        res7f070428 = 2131166248;
        res7f070153 = 2131165523;
        res7f0700d5 = 2131165397;
        res7f07043c = 2131166268;
        abstractId = 2131166132;
        res7f070454 = 2131166292;
        res7f070403 = 2131166211;
        breakId = 2131166210;
        res7f07034e = 2131166030;
        titleTextId = 2131166339;
        res7f07045b = 2131166299;
        res7f0700c8 = 2131165384;
        res7f070460 = 2131166304;
        caseId = 2131166126;
        catchId = 2131165517;
        classId = 2131166162;
        constId = 2131165417;
        continueId = 2131165983;
        defaultId = 2131165418;
        res7f07033b = 2131166011;
        elseId = 2131165973;
        extendsId = 2131165378;
        res7f070194 = 2131165588;
        res7f0703d4 = 2131166164;
        res7f07018f = 2131165583;
        finalId = 2131165424;
        finallyId = 2131165794;
        res7f070412 = 2131166226;
        forId = 2131166009;
        res7f0700be = 2131165374;
        res7f0703cd = 2131166157;
        gotoId = 2131166146;
        res7f0700bf = 2131165375;
        res7f070448 = 2131166280;
        implementsId = 2131166154;
        importId = 2131165396;
        instanceofId = 2131165379;
        interfaceId = 2131165587;
        // The order of assignments within the block does not affect any value, since no assignment
        // reads another field; footerTextId and switchToggleId could move without changing the
        // result.
        footerTextId = 2131166347;
        switchToggleId = 2131166324;
        res7f0700c1 = 2131165377;
        res7f0703bd = 2131166141;
        res7f0703cc = 2131166156;
        res7f07015a = 2131165530;
        res7f07040f = 2131166223;
        res7f0703fb = 2131166203;
        res7f0703c3 = 2131166147;
        nativeId = 2131166144;
        newId = 2131166135;
        res7f07046b = 2131166315;
        packageId = 2131166202;
        privateId = 2131165976;
        protectedId = 2131165521;
        publicId = 2131165986;
        res7f070348 = 2131166024;
        returnId = 2131165522;
        optionsRadioGroupId = 2131166326;
        res7f0703ac = 2131166124;
        staticId = 2131166161;
        strictfpId = 2131165385;
        superId = 2131165532;
        switchId = 2131166039;
        synchronizedId = 2131165974;
        thisId = 2131165408;
        throwId = 2131166155;
        throwsId = 2131166159;
        res7f070470 = 2131166320;
        transientId = 2131165520;
        tryId = 2131166143;
        res7f070447 = 2131166279;
        volatileId = 2131165387;
        whileId = 2131166140;
        res7f0703c1 = 2131166145;
        res7f070156 = 2131165526;
        res7f070191 = 2131165585;
        res7f0703d9 = 2131166169;
        res7f0700da = 2131165402;
        res7f0700d0 = 2131165392;
        res7f070347 = 2131166023;
        // Every field is a blank final, so the compiler requires this block to assign each one
        // exactly once; a new field declared above without its own assignment here fails to
        // compile rather than silently staying zero.
        res7f0700ed = 2131165421;
    }
}
