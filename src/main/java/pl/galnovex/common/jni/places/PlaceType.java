/*
 * Maps each place type to an icon drawable id and loads that drawable. Each getIconDrawable passes
 * the same constant's getResourceId to AppBase.getDrawableFromResources, so changing an id also
 * changes the loaded drawable.
 */
package pl.galnovex.common.jni.places;

import android.graphics.drawable.Drawable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum PlaceType {

	STREET {
		@Override public Drawable getIconDrawable() {
			return AppBase.getDrawableFromResources( getResourceId() );
		}

		@Override public int getResourceId() {
			return R.drawable.ic_street;
		}
	}, PLACE {
		@Override public Drawable getIconDrawable() {
			return AppBase.getDrawableFromResources( getResourceId() );
		}

		@Override public int getResourceId() {
			// PLACE reuses the city drawable that CityType assigns to CAPITAL, and CAR and OTHER
			// reuse the favorites icons.
			return R.drawable.city0;
		}
	}, CAR {
		@Override public Drawable getIconDrawable() {
			return AppBase.getDrawableFromResources( getResourceId() );
		}

		@Override public int getResourceId() {
			return R.drawable.ic_favorites_spec;
		}
	}, OTHER {
		@Override public Drawable getIconDrawable() {
			return AppBase.getDrawableFromResources( getResourceId() );
		}

		@Override public int getResourceId() {
			return R.drawable.ic_favorites;
		}
	};

	public abstract Drawable getIconDrawable();

	public abstract int getResourceId();

}
