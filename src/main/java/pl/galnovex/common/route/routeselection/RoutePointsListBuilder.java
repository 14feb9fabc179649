/*
 * Turns a RoutePoints set into the ordered RoutePointSelectionItem rows for route selection: the
 * start, the valid via points, the end, and always a final ADD row. Two flags shape the start row.
 * generateFirstItemAsCurrentLocationRoutePoint keeps an empty START row when no start is valid,
 * and saveStartPointAsCurrentLocation makes the next valid start become currentLocationRoutePoint.
 * Each item records whether its point matches currentLocationRoutePoint, so set that point, or arm
 * the flag, before building.
 */
package pl.galnovex.common.route.routeselection;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.route.routeselection.model.RoutePointSelectionItem;

import unnamed.RoutePointUtils;

public class RoutePointsListBuilder implements Serializable {

	private RoutePoint currentLocationRoutePoint;
	private boolean generateFirstItemAsCurrentLocationRoutePoint = true;
	private boolean saveStartPointAsCurrentLocation = false;

	public RoutePointsListBuilder() {
		super();
	}

	public RoutePointsListBuilder(RoutePoint currentLocationRoutePoint) {
		super();
		this.currentLocationRoutePoint = currentLocationRoutePoint;
	}

	public final RoutePointSelectionItem createEmptyStartItem() {
		return new RoutePointSelectionItem(PlaceType.START, null, true);
	}

	public final RoutePointSelectionItem createItem(PlaceType placeType, RoutePoint routePoint) {
		// The test uses currentLocationRoutePoint as it is at this moment. A start saved by
		// createStartItem therefore affects the via and end items of the same addAllPoints call,
		// because the start is added first.
		return new RoutePointSelectionItem(placeType, routePoint, RoutePointUtils.isSameLocation(routePoint, currentLocationRoutePoint));
	}

	public final void addStartItem(List<RoutePointSelectionItem> target, RoutePoint start) {
		// An invalid start still yields an empty START row while the generate flag is on.
		if (start.isValidRoutePoint() || generateFirstItemAsCurrentLocationRoutePoint) {
			target.add(createStartItem(start));
		}
	}

	public final RoutePointSelectionItem createStartItem(RoutePoint start) {
		if (start.isValidRoutePoint()) {
			// One-shot: the flag is cleared before the point is stored, so only the first valid
			// start after markStartPointForCurrentLocation or resetCurrentLocationFlags replaces
			// the current location.
			if (saveStartPointAsCurrentLocation) {
				saveStartPointAsCurrentLocation = false;
				this.currentLocationRoutePoint = start;
			}
			return createItem(PlaceType.START, start);
		} else {
			return createEmptyStartItem();
		}
	}

	public void markStartPointForCurrentLocation() {
		saveStartPointAsCurrentLocation = true;
	}

	public void resetCurrentLocationFlags() {
		generateFirstItemAsCurrentLocationRoutePoint = true;
		saveStartPointAsCurrentLocation = true;
	}

	public final void addAllPoints(List<RoutePointSelectionItem> target, RoutePoints points) {
		addStartItem(target, points.getStart());
		addViaPoints(target, points.getByPoints());
		addEndPoint(target, points.getEnd());
	}

	public final void addEndPoint(List<RoutePointSelectionItem> target, RoutePoint routePoint) {
		if (routePoint.isValidRoutePoint()) {
			target.add(createItem(PlaceType.STOP, routePoint));
		}
	}

	public final void addViaPoints(List<RoutePointSelectionItem> target, List<RoutePoint> viaPoints) {
		int index = 1;
		// Invalid via points are dropped without using up an order number.
		for (RoutePoint viaPoint : viaPoints) {
			if (viaPoint.isValidRoutePoint()) {
				RoutePointSelectionItem viaItem = createItem(PlaceType.VIA_ADD, viaPoint);

				// Numbering happens only with two or more via points. For example, three valid
				// ones get orders 1, 2 and 3, while a lone via point keeps whatever order it
				// already had. The order is written into the RoutePoint itself.
				if (viaPoints.size() > 1) {
					viaPoint.setViaOrder(index);
					index++;
				}

				target.add(viaItem);
			}
		}
	}

	public final void addAddItem(List<RoutePointSelectionItem> target) {
		target.add(createItem(PlaceType.ADD, null));
	}

	public void clearCurrentLocationRoutePoint() {
		this.currentLocationRoutePoint = null;
	}

	public void disableCurrentLocationFlags() {
		this.generateFirstItemAsCurrentLocationRoutePoint = false;
		this.saveStartPointAsCurrentLocation = false;
	}

	public RoutePoint getCurrentLocationRoutePoint() {
		return currentLocationRoutePoint;
	}

	public boolean isCurrentLocationAvailable() {
		return GpsStateAwareApplication.isGpsDeviceTurnedOn() && currentLocationRoutePoint != null;
	}

	public List<RoutePointSelectionItem> buildList(RoutePoints routePoints) {
		List<RoutePointSelectionItem> data = new LinkedList<RoutePointSelectionItem>();

		// With nothing valid the list is an empty START row plus the ADD row, or the ADD row alone
		// when the generate flag is off.
		if (!routePoints.areThereAnyValidRoutePoints()) {
			if (generateFirstItemAsCurrentLocationRoutePoint) {
				data.add(createEmptyStartItem());
			}
		} else {
			addAllPoints(data, routePoints);
		}

		addAddItem(data);

		return data;
	}

}
