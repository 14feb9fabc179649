package unnamed;

import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

/**
 * Both branches forward enabled. dispatch also passes the route type, accept and id, while
 * onComplete posts only the flag.
 */
public class RouteSectionAction extends LogEvent
{
	public boolean enabled;

	public RouteSectionAction(RouteType type, SectionAccept accept,
		long routeId, boolean enabled)
	{
		super(type, accept, routeId);
		this.enabled = enabled;
	}

	@Override
	public void dispatch()
	{
		EventBus2.getDefault().post(new RouteCalculationAction(type,
			accept, routeId, enabled));
	}

	@Override
	public void onComplete()
	{
		EventBus2.getDefault().post(new RouteCalculationTask2(enabled));
	}
}
