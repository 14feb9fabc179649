/*
 * Holds eight drawable resource ids as compile-time int constants, for code that needs a drawable
 * id without going through the generated resource class.
 */
package unnamed;

public final class DrawableIds2 {
  public static final int icon7f020035Id = 2130837557;

  public static final int icon7f020032Id = 2130837554;

  public static final int icon7f02002fId = 2130837551;

  public static final int icon7f020030Id = 2130837552;

  public static final int icon7f020034Id = 2130837556;

  public static final int icon7f020031Id = 2130837553;

  public static final int icon7f020036Id = 2130837558;

  public static final int icon7f020037Id = 2130837559;
}
