/*
 * Reports whether a condition holds by querying the PermissionManager singleton. holds is true
 * only when isBlocked is false and both isEnabled and isAeLockEnabled return true.
 */
package unnamed;

public final class AeLockCondition implements Condition2 {
	public AeLockCondition() {
	}

	@Override
	public boolean holds() {
		boolean result = false;
		if (this.isBlocked()) {
			return result;
		}

		boolean enabled = PermissionManager.getInstance().isEnabled();
		if (!enabled) {
			return result;
		}

		boolean aeLockEnabled = PermissionManager.getInstance().isAeLockEnabled();
		if (!aeLockEnabled) {
			return result;
		}

		return true;
	}

	public boolean isBlocked() {
		boolean restricted = PermissionManager.getInstance().isRestricted();
		boolean granted = PermissionManager.getInstance().isGranted(LibCore.getContext());
		// && binds tighter than ||, so this is blocked when hasPermission is false, or when not
		// granted and restricted at the same time.
		return (!PermissionManager.getInstance().hasPermission(LibCore.getContext())) || (!granted) && (restricted) ? true : false;
	}
}
