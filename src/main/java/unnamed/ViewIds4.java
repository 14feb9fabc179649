/*
 * Holds one integer view id constant for the maneuver panel.
 */
package unnamed;

public final class ViewIds4 {

  public static final int ManeuverPanelId = 2131363056;
}
