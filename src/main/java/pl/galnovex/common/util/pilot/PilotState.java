/*
 * Models when the pilot is shown. Three base states answer isVisible directly, and only the
 * navigation-bound one consults RouteStateController. Four transitional states each map to a base
 * state through getResolvedState and keep the default isVisible of false. isStable holds exactly
 * for the three base states, since only they resolve to themselves.
 */
package pl.galnovex.common.util.pilot;

import unnamed.RouteStateController;

public enum PilotState {

	VISIBLE_NEVER {
		@Override
		public boolean isVisible() {
			return false;
		}
	},

	VISIBLE_AT_NAVIGATION {
		@Override
		public boolean isVisible() {
			return RouteStateController.isNavigating();
		}
	},

	VISIBLE_EVER {
		@Override
		public boolean isVisible() {
			return true;
		}
	},

	REMOVED_FROM_OPTION {
		@Override
		public PilotState getResolvedState() {
			return VISIBLE_NEVER;
		}
	},

	SHOWED_FROM_OPTION {
		@Override
		public PilotState getResolvedState() {
			return VISIBLE_AT_NAVIGATION;
		}
	},

	REMOVED_WITH_ROUTE_DELETING {
		@Override
		public PilotState getResolvedState() {
			return VISIBLE_AT_NAVIGATION;
		}
	},

	SHOWED_WITH_ROUTE_CALCULATION {
		@Override
		public PilotState getResolvedState() {
			return VISIBLE_AT_NAVIGATION;
		}
	};

	public boolean isVisible() {
		return false;
	}

	public boolean isStable() {
		return getResolvedState().equals(this);
	}

	public PilotState getResolvedState() {
		return this;
	}

}
