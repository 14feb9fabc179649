/*
 * Gives each street type an image drawable id through getImageResourceId, which both constants
 * override.
 */
package pl.galnovex.common.jni.route;

import pl.galnovex.automapa.R;

public enum StreetType {

	CENTER {
		@Override public int getImageResourceId() {
			return 0; //TODO: find resource for place representation
		}
	}, NORMAL {
		@Override public int getImageResourceId() {
			return R.drawable.ic_street;
		}
	};

	abstract public int getImageResourceId();
}
