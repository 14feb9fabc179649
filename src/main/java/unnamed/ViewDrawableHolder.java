/*
 * Contract for an item exposing a view and a drawable, letting padding and drawable be set, and
 * reporting visibility and enabled state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewDrawableHolder {

	View getView();

	Drawable getDrawable();

	void setPadding(
		final int left,
		final int top,
		final int right,
		final int bottom
	);

	void setDrawable(final Drawable drawable);

	boolean isVisible();

	boolean isEnabled();
}
