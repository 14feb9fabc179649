/*
 * Shared keys and sentinels for the blockade screens: names of the intent extras passed between
 * the list, the context menu and the editor dialogs, the request code they all use, and
 * millisecond bounds that mark a date as not set.
 */
package pl.galnovex.common.blockade;

public class BlockadeConst {

    /**
     * Millisecond sentinels. The dialogs divide them by 1000 when they report an unset bound, and
     * a stored date counts as set only when it lies strictly between them.
     */
    public final static long NOT_SET_START_DATE = 946594800999L;
    public final static long NOT_SET_END_DATE = 1893452400000L;

    public static String BLOCKADE_INDEX = "blockade_index";

    /**
     * Prefixing each key with the dialog class name keeps these extras apart from other extras in
     * the same intent; BLOCKADE_INDEX is the only key without the prefix.
     */
    public static final String BLOCKADE_END = BlockadeDialog.class.getName() + "BLOCKADE_END";
    public static final String BLOCKADE_START = BlockadeDialog.class.getName() + "BLOCKADE_START";
    public static final String BLOCKADE_TAG = BlockadeDialog.class.getName() + "BLOCKADE_TAG";
    public static final String BLOCKADE_LATITUDE = BlockadeDialog.class.getName() + "BLOCKADE_LATITUDE";
    public static final String BLOCKADE_LONGITUDE = BlockadeDialog.class.getName() + "BLOCKADE_LONGITUDE";
    public static final String BLOCKADE_REMOVE = BlockadeDialog.class.getName() + "BLOCKADE_REMOVE";
    public static final String BLOCKADE_ANTI = BlockadeDialog.class.getName() + "BLOCKADE_ANTI";

    public static final int REQUEST_CODE = 111;

}
