/*
 * Maps each favorite type to an icon drawable id and loads that drawable. Every constant overrides
 * both abstract methods, and getIconDrawable always passes the constant's own getResourceId to
 * AppBase.getDrawableFromResources, so the two stay in step.
 */
package pl.galnovex.common.jni.favorites;

import android.graphics.drawable.Drawable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum FavoriteType {

	/**
	 * HOME, WORK and CAR share the same drawable id, so callers cannot tell these three apart by
	 * icon; only OTHER uses a different one.
	 */
	HOME {
		@Override public Drawable getIconDrawable() {
			return AppBase.getDrawableFromResources( getResourceId() );
		}

		@Override public int getResourceId() {
			return R.drawable.ic_favorites_spec;
		}
	}, WORK {
		@Override public Drawable getIconDrawable() {
			return AppBase.getDrawableFromResources( getResourceId() );
		}

		@Override public int getResourceId() {
			return R.drawable.ic_favorites_spec;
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
