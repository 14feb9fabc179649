/*
 * StatusProbe that hands back the SelfEnabledItem it was built with and always reports itself
 * inactive.
 */
package unnamed;

public final class WrappedRouteInfo implements StatusProbe {
	public final SelfEnabledItem route;

	public WrappedRouteInfo(final SelfEnabledItem route) {
		this.route = route;
	}

	@Override
	public boolean isActive() {
		// Constant false, whatever the wrapped item holds.
		return false;
	}

	@Override
	public SelfEnabledItem getStatus() {
		return route;
	}

	@Override
	public String toString() {
		// Falls through to Object's default text of class name and hash code.
		return super.toString();
	}
}
