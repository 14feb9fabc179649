/*
 * Kinds of row in the route point list; VIA_ADD rows are displayed as VIA.
 */
package pl.galnovex.common.route.routeselection.model;

import java.io.Serializable;

public enum PlaceType implements Serializable {
	START, VIA, VIA_ADD, STOP, PLACE, ADD
}
