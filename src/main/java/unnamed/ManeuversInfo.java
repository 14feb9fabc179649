/*
 * Serializable pair of the first and second ManeuverInfo2 for a route, with getters and a readable
 * toString.
 */
package unnamed;

import java.io.Serializable;

public class ManeuversInfo implements Serializable {
  /**
   * Fields are public and mutable, so a direct write is seen by the getters and by toString.
   * Serializing the object needs both values to be serializable at runtime.
   */
  public ManeuverInfo2 firstManeuverInfo;
  public ManeuverInfo2 secondManeuverInfo;

  public ManeuversInfo(
      ManeuverInfo2 firstManeuverInfo, ManeuverInfo2 secondManeuverInfo) {
    this.firstManeuverInfo = firstManeuverInfo;
    this.secondManeuverInfo = secondManeuverInfo;
  }

  public ManeuverInfo2 getFirstManeuverInfo() {
    return firstManeuverInfo;
  }

  public ManeuverInfo2 getSecondManeuverInfo() {
    return secondManeuverInfo;
  }

  @Override
  public String toString() {
    return "ManeuversInfo [firstManeuverInfo=" + firstManeuverInfo + ", secondManeuverInfo="
        + secondManeuverInfo + "]";
  }
}
