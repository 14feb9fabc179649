/*
 * Attribute ID arrays grouped by the kind of widget or item they belong to, plus a zero NONE
 * value. All arrays are filled once in the static initializer and keep the order they are written
 * in, so a value's position in its array stays fixed.
 */
package unnamed;

public final class AttrIds6 {
  public static final int NONE;
  public static final int[] STYLE_ATTRS;
  public static final int[] ITEM_ATTRS;
  public static final int[] CHECKABLE_ATTRS;
  public static final int[] TEXT_ATTRS;
  public static final int[] VIEW_ATTRS;
  public static final int[] BUTTON_ATTRS;
  static {
    NONE = 0;
    STYLE_ATTRS = new int[]{16843173, 16843551, 16844359, 2130968654, 2130969407};
    ITEM_ATTRS = new int[]{2130969130};
    CHECKABLE_ATTRS = new int[]{2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
        2130969269};
    TEXT_ATTRS = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969260, 2130969270, 2130969271,
        2130969272, 2130970228};
    VIEW_ATTRS = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051};
    BUTTON_ATTRS = new int[]{16843173, 16844052};
  }
}
