/*
 * Enum of three offline search tabs, each with a lowercase query key; the nested factory does the
 * reverse and maps such a key back to its constant.
 */
package pl.galnovex.common.activity.navigator.params;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OfflineSearchTab {
	ADDRESS,
	POI,
	GPS;

	public static final Factory Companion = new Factory(null);

	public final String getQueryKey() {
		String key;
		switch (this) {
			case ADDRESS:
				key = "address";
				break;
			case POI:
				key = "poi";
				break;
			case GPS:
				key = "gps";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return key;
	}

	public static final class Factory {
		public Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * The switch first jumps on the name's hash and then confirms it with equals, so a
		 * colliding string falls through. Any text other than "address", "poi" or "gps", including
		 * different casing, throws IllegalArgumentException.
		 */
		public final OfflineSearchTab fromName(String name) {
			OfflineSearchTab tab;
			switch (name.hashCode()) {
				case 102570:
					if (!name.equals("gps")) {
						break;
					}

					tab = OfflineSearchTab.GPS;
					return tab;
				case 111178:
					if (!name.equals("poi")) {
						break;
					}

					tab = OfflineSearchTab.POI;
					return tab;
				case -1147692044:
					if (!name.equals("address")) {
						break;
					}

					tab = OfflineSearchTab.ADDRESS;
					return tab;
			}

			throw new IllegalArgumentException("Wrong tab name: " + name);
		}
	}
}
