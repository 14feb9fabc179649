/*
 * Immutable set of six route-state flags fixed at construction: removed, calculated, calculation
 * possible, calculation in progress, demo and trace from file. toString prints all six.
 * isSimulated combines the demo and trace-from-file flags into one answer.
 */
package pl.galnovex.common.map.navigation.model;

import java.io.Serializable;

public class RouteEvents implements Serializable
{
    private final boolean removedEvent;

    private final boolean calculatedEvent;

    private final boolean traceFromFile;

    private final boolean demoEvent;

    private final boolean routeCalculateInProgress;

    private final boolean routeCalculationIsPossible;

    /**
     * All six parameters are booleans, and their order differs from the field order, so callers
     * must match positions exactly; swapped arguments compile without error.
     */
    public RouteEvents( final boolean removedEvent, final boolean calculatedEvent,final boolean routeCalculationIsPossible, final boolean routeCalculateInProgress,
                        final boolean demoEvent,final boolean traceFromFile)
    {
        this.removedEvent = removedEvent;
        this.calculatedEvent = calculatedEvent;
        this.demoEvent = demoEvent;
        this.traceFromFile = traceFromFile;
        this.routeCalculateInProgress = routeCalculateInProgress;
        this.routeCalculationIsPossible = routeCalculationIsPossible;
    }

    public boolean isDemoEvent()
    {
        return demoEvent;
    }

    public boolean isRemovedEvent()
    {
        return removedEvent;
    }

    public boolean isCalculatedEvent()
    {
        return calculatedEvent;
    }

    public boolean isTraceFromFile() {
        return traceFromFile;
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[removedEvent=" + removedEvent + ",routeCalculationIsPossible="+routeCalculationIsPossible+", calculatedEvent=" + calculatedEvent +",routeCalculateInProgress="+routeCalculateInProgress
                +", demoEvent=" + demoEvent+ ", traceFromFile: " + traceFromFile
                + "]";
    }
    
    /**
     * True when either the demo flag or the trace-from-file flag is set; for example
     * demoEvent=false with traceFromFile=true gives true, and only both false gives false.
     */
    public boolean isSimulated() {
    	return isTraceFromFile() || isDemoEvent();
    }
}
