/*
 * Holds one route point as a serializable value: a place type, a position and a flag saying
 * whether the point is filled. The no-argument constructor leaves the type null, the position 0
 * and the flag false. The three-argument constructor sets all three fields.
 */
package unnamed;

import java.io.Serializable;

import pl.galnovex.common.route.routeselection.model.PlaceType;

public class RoutePointItem implements Serializable {
    public PlaceType placeType;
    public int position;
    public boolean isNotEmpty = false;

    public RoutePointItem() {
        position = 0;
    }

    /**
     * A null place type counts as not via, which also keeps the equals calls below from running on
     * null. Only VIA and VIA_ADD give true.
     */
    public boolean isVia() {
        if (placeType == null) {
            return false;
        }
        return placeType.equals(PlaceType.VIA) || placeType.equals(PlaceType.VIA_ADD);
    }

    public PlaceType getPlaceType() {
        return placeType;
    }

    public int getPosition() {
        return position;
    }

    public boolean isNotEmpty() {
        return isNotEmpty;
    }

    @Override
    public String toString() {
        return "RoutePointItemElements [isNotEmpty=" + isNotEmpty + ", position=" + position + ", placeType=" + placeType
                + ", isNotEmpty()=" + isNotEmpty() + "]";
    }

    public RoutePointItem(int position, PlaceType placeType, boolean isNotEmpty) {
        this.position = position;
        this.placeType = placeType;
        this.isNotEmpty = isNotEmpty;
    }
}
