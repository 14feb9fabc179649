/*
 * Puts the resource ids of the five item views into named constants, ordered one to five.
 */
package unnamed;

/**
 * Identifiers ViewId group.
 */
public final class ViewIds2 {

  public static final int ID_ITEM_ONE = R.id.id_item_one;
  public static final int ID_ITEM_TWO = R.id.id_item_two;
  public static final int ID_ITEM_THREE = R.id.id_item_three;
  public static final int ID_ITEM_FOUR = R.id.id_item_four;
  public static final int ID_ITEM_FIVE = R.id.id_item_five;

}
