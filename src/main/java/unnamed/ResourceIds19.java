/*
 * Exposes thirty-two resource id constants, each named after the number it holds. The fields are
 * static final but are assigned in a static initializer, which makes them ordinary static fields
 * rather than compile-time constants.
 */
package unnamed;

public final class ResourceIds19 {
    /**
     * These are not constant expressions, so other classes read them at run time instead of having
     * them inlined, and they cannot be used as case labels in a switch statement.
     */
    public static final int resourceId2131558501;
    public static final int resourceId2131558502;
    public static final int resourceId2131558505;
    public static final int resourceId2131558506;
    public static final int resourceId2131558508;
    public static final int resourceId2131558509;
    public static final int resourceId2131558510;
    public static final int resourceId2131558511;
    public static final int resourceId2131558512;
    public static final int resourceId2131558513;
    public static final int resourceId2131558514;
    public static final int resourceId2131558515;
    public static final int resourceId2131558585;
    public static final int resourceId2131558586;
    public static final int resourceId2131558599;
    public static final int resourceId2131558600;
    public static final int resourceId2131558601;
    public static final int resourceId2131558603;
    public static final int resourceId2131558604;
    public static final int resourceId2131558605;
    public static final int resourceId2131558615;
    public static final int resourceId2131558616;
    public static final int resourceId2131558617;
    public static final int resourceId2131558619;
    public static final int resourceId2131558621;
    public static final int resourceId2131558624;
    public static final int resourceId2131558625;
    public static final int resourceId2131558628;
    public static final int resourceId2131558630;
    public static final int resourceId2131558631;
    public static final int resourceId2131558639;
    public static final int resourceId2131558640;

    static {
        // Each assignment must stay in step with its field's name. The initializer runs once, when
        // the class is first initialized, before any of these fields can be read.
        resourceId2131558501 = 2131558501;
        resourceId2131558502 = 2131558502;
        resourceId2131558505 = 2131558505;
        resourceId2131558506 = 2131558506;
        resourceId2131558508 = 2131558508;
        resourceId2131558509 = 2131558509;
        resourceId2131558510 = 2131558510;
        resourceId2131558511 = 2131558511;
        resourceId2131558512 = 2131558512;
        resourceId2131558513 = 2131558513;
        resourceId2131558514 = 2131558514;
        resourceId2131558515 = 2131558515;
        resourceId2131558585 = 2131558585;
        resourceId2131558586 = 2131558586;
        resourceId2131558599 = 2131558599;
        resourceId2131558600 = 2131558600;
        resourceId2131558601 = 2131558601;
        resourceId2131558603 = 2131558603;
        resourceId2131558604 = 2131558604;
        resourceId2131558605 = 2131558605;
        resourceId2131558615 = 2131558615;
        resourceId2131558616 = 2131558616;
        resourceId2131558617 = 2131558617;
        resourceId2131558619 = 2131558619;
        resourceId2131558621 = 2131558621;
        resourceId2131558624 = 2131558624;
        resourceId2131558625 = 2131558625;
        resourceId2131558628 = 2131558628;
        resourceId2131558630 = 2131558630;
        resourceId2131558631 = 2131558631;
        resourceId2131558639 = 2131558639;
        resourceId2131558640 = 2131558640;
    }
}
