/*
 * Immutable snapshot of the current road: an urbanized-area flag, the current speed, the speed
 * limit with its exceeded flag, and a walking-route flag. A limit of -1 means no limit is known.
 * isSpeedLimitKnown is simply the negation of isSpeedLimitUnknown.
 */
package pl.galnovex.common.map.navigation.model;

import java.io.Serializable;

public class RoadInfo implements Serializable
{
    private final boolean urbanizedArea;
    private final int currentSpeed;
    private final boolean currentSpeedLimitExceeded;
    private final int currentSpeedLimit;

    private final boolean routeWalk;

    private final int CURRENT_SPEED_LIMIT_UNKNOWN = -1;

    /**
     * currentSpeedLimit comes before currentSpeed here, and both are adjacent ints, so swapped
     * arguments compile without error.
     */
    public RoadInfo(final boolean urbanizedArea, boolean currentSpeedLimitExceeded, final int currentSpeedLimit, final int currentSpeed, final boolean routeWalk)
    {
        this.urbanizedArea = urbanizedArea;
        this.currentSpeedLimitExceeded = currentSpeedLimitExceeded;
        this.currentSpeedLimit = currentSpeedLimit;
        this.currentSpeed = currentSpeed;
        this.routeWalk = routeWalk;
    }

    public boolean isUrbanizedArea()
    {
        return urbanizedArea;
    }

    public int getCurrentSpeedLimit()
    {
        return currentSpeedLimit;
    }

    /**
     * Only the exact value -1 counts as unknown; a limit of 0 or -5 reports as known.
     */
    public final boolean isSpeedLimitUnknown()
    {
        return currentSpeedLimit == CURRENT_SPEED_LIMIT_UNKNOWN;
    }

    public int getCurrentSpeed()
    {
        return currentSpeed;
    }

    public boolean isSpeedLimitKnown() {
        return !isSpeedLimitUnknown();
    }

    public boolean isRouteWalk()
    {
        return routeWalk;
    }
}
