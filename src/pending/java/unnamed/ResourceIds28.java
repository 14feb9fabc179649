/*
 * Constants that copy four layout resource ids for use under these names.
 */
package unnamed;

public final class ResourceIds28 {
    public static final int LAYOUT_TOOLBAR = R.layout.toolbar;
    public static final int LAYOUT_ITEM = R.layout.item;
    public static final int LAYOUT_HEADER = R.layout.header;
    public static final int LAYOUT_FOOTER = R.layout.footer;
}
