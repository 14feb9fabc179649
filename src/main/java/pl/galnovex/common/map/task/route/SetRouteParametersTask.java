/*
 * Sends route settings to the native side in one task: it optionally confirms the temporary route
 * point list, then sets the route type when one is given, and always sets the section accept and
 * trip time. The three-argument constructor turns confirming on. A TTL counter decreasing by one
 * per call is supplied through TtlBound.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public final class SetRouteParametersTask extends DirtyNativeTask implements TtlBound
{

    /**
     * Type definition
     */
    private RouteType routeType = null;
    /**
     * Time definition
     */
    private long tripTime = -1l;
    /**
     * Map section accept definition
     */
    private SectionAccept sectionAccept = null;
    /**
     * Confirm temporary RP list parameter
     */
    private boolean confirmTempRoutePoints = true;

    /**
     * Constructor
     *
     * @param type
     * @param section
     * @param time
     * @param confirmTempRoutePoints
     */
    public SetRouteParametersTask(RouteType type, SectionAccept section, Long time, boolean confirmTempRoutePoints)
    {
        this.routeType = type;
        this.sectionAccept = section;
        this.tripTime = time != null ? 0l : -1l;
        this.confirmTempRoutePoints = confirmTempRoutePoints;
    }

    /**
     * Without 'confirmTempRoutePoints' parameter - temporary route points are confirmed
     *
     * @param type
     * @param section
     * @param time
     */
    public SetRouteParametersTask(RouteType type, SectionAccept section, Long time)
    {
        this(type, section, time, true);
    }

    @Override
    public void runInNativeThread()
    {
        // Confirming runs before the route type and parameters are sent, and is skipped entirely
        // when disabled.
        if (confirmTempRoutePoints)
        {
            AmRoute.confirmTempRoutePointsList();
        }

        if (null != routeType)
        {
            AmRoute.setRouteType(routeType);
        }

        // Unlike RouteCalculationTask, this call runs even when sectionAccept is null.
        AmRoute.setRouteParameters(sectionAccept, tripTime);

    }

    /**
     * Initialized before the constructor body, so TtlCalculator sees routeType null, tripTime -1
     * and confirmTempRoutePoints true whatever the arguments; the cast has no effect on an int
     * division.
     */
    private int ttl = (int) (10000 / calculateTtl());

    @Override
    public int nextTtl()
    {
        // Returns the current value, then decrements: 2500, 2499, and so on for a start of 2500.
        return ttl--;
    }

    @Override
    public int calculateTtl()
    {
        return TtlCalculator.calculate(this);
    }

}
