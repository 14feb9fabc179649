/*
 * Pairs the next two ManeuverInfo values, first and second. The constructor sets them without a
 * null check and they are only read afterwards; toString prints both.
 */
package pl.galnovex.common.map.navigation.model;

import java.io.Serializable;

public class ManeuversInfo implements Serializable {
	private ManeuverInfo firstManeuverInfo;
	private ManeuverInfo secondManeuverInfo;
	
	public ManeuversInfo(ManeuverInfo firstManevour,
			ManeuverInfo secondManeuver) {
		super();
		this.firstManeuverInfo = firstManevour;
		this.secondManeuverInfo = secondManeuver;
	}
	
	public ManeuverInfo getSecondManeuverInfo()
	{
		return secondManeuverInfo;
	}
	public ManeuverInfo getFirstManeuverInfo()
	{
		return firstManeuverInfo;
	}

	@Override
	public String toString() {
		return "ManeuversInfo [firstManeuverInfo=" + firstManeuverInfo
				+ ", secondManeuverInfo=" + secondManeuverInfo + "]";
	}
}
