/*
 * Mirrors thirteen view IDs from the generated R.id class as public static final int constants.
 * Each is named RESOURCE_ID_ plus the ID in upper snake case, so fishrodTN becomes FISHROD_TN. The
 * class holds no methods or other state, and its values follow whatever IDs the resource build
 * assigns.
 */
package unnamed;

public final class ResourceIds15 {
    public static final int RESOURCE_ID_FISHLAB = R.id.fishlab;
    public static final int RESOURCE_ID_CREATED_ON_PROGRESS_BAR = R.id.createdOnProgressBar;
    public static final int RESOURCE_ID_TIME_PICKER = R.id.timePicker;
    public static final int RESOURCE_ID_BTN = R.id.btn;
    public static final int RESOURCE_ID_CASINO_TEXT = R.id.casinoText;
    public static final int RESOURCE_ID_FISHROD_TN = R.id.fishrodTN;
    public static final int RESOURCE_ID_HOUSEOFOVERSIZE = R.id.houseofoversize;
    public static final int RESOURCE_ID_SWISSFIX = R.id.swissfix;
    public static final int RESOURCE_ID_FISH_LEFT_HAND = R.id.fishLeftHand;
    public static final int RESOURCE_ID_TRACKTOGGLE = R.id.tracktoggle;
    public static final int RESOURCE_ID_FISHHAND = R.id.fishhand;
    public static final int RESOURCE_ID_FISH_TNATSEK = R.id.fishTnatsek;
    public static final int RESOURCE_ID_FISHICONLEFT = R.id.fishiconleft;

}
