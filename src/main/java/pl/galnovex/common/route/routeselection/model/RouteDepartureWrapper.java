/*
 * Pairs a departure mode with an optional Calendar. The constructor sets only the mode, so
 * departureTime stays null until setDepartureTime is called, and both fields are also public.
 */
package pl.galnovex.common.route.routeselection.model;

import java.util.Calendar;

public class RouteDepartureWrapper {

	public enum Type {
		TIME, NOW, NONE
	}

	public Calendar departureTime;
	public Type departureType;

	public RouteDepartureWrapper(Type departureType) {
		this.departureType = departureType;
	}

	public Type getDepartureType() {
		return departureType;
	}

	public void setDepartureTime(Calendar departureTime) {
		this.departureTime = departureTime;
	}

	public Calendar getDepartureTime() {
		return departureTime;
	}

}
