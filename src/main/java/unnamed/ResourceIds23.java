/*
 * Holds only integer constants that callers refer to by name; the class has no behavior.
 */
package unnamed;

final public class ResourceIds23 {

  static public final int resourceId7F1302A6 = 2131952294;
  static public final int resourceId7F1302A4 = 2131952292;
  static public final int resourceId7F1302A0 = 2131952288;
  static public final int resourceId7F1302A1 = 2131952289;
  static public final int resourceId7F1302A5 = 2131952293;
  static public final int resourceId7F1302A2 = 2131952290;
  static public final int resourceId7F1302A7 = 2131952295;
  static public final int resourceId7F1302B4 = 2131952308;
}
