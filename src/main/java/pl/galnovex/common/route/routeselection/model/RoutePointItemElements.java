/*
 * Serializable record of one route point row: its position, its PlaceType and whether it holds a
 * point, all settable after construction.
 */
package pl.galnovex.common.route.routeselection.model;

import java.io.Serializable;

public class RoutePointItemElements implements Serializable {

	private int position = 0;

	private boolean isNotEmpty = false;

	private PlaceType placeType;

	public void setPlaceType(PlaceType placeType) {
		this.placeType = placeType;
	}

	/**
	 * The no-argument form leaves position 0, isNotEmpty false and placeType null, so isViaType
	 * returns false until setPlaceType is called.
	 */
	public RoutePointItemElements() {

	}

	public RoutePointItemElements(int position, PlaceType placeType, boolean isNotEmpty) {
		this.position = position;
		this.placeType = placeType;
		this.isNotEmpty = isNotEmpty;
	}

	public int getPosition() {
		return position;
	}

	public boolean isNotEmpty() {
		return isNotEmpty;
	}
	
	public PlaceType getPlaceType() {
		return placeType;
	}
	
	/**
	 * A null type counts as not via. Both VIA and VIA_ADD count as via, matching how
	 * RoutePointSelectionItem folds VIA_ADD into VIA for display.
	 */
	public boolean isViaType() {
		if (placeType == null) {
			return false;
		}
		
		return (placeType.equals(PlaceType.VIA) || placeType.equals(PlaceType.VIA_ADD));
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setNotEmpty(boolean isNotEmpty) {
		this.isNotEmpty = isNotEmpty;
	}

	@Override
	public String toString() {
		return "RoutePointItemElements [isNotEmpty=" + isNotEmpty + ", position=" + position + ", placeType=" + placeType + ", isNotEmpty()=" + isNotEmpty() + "]";
	}

}
