/*
 * Abstract configuration view that adds a single listener slot for a POILookupRange choice;
 * setting a new listener replaces the previous one, and subclasses decide when onRangeSelected is
 * called.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.common.jni.poi.POILookupRange;

public abstract class POIConfigView extends ConfigView {
	public OnPoiRangeListener listener;

	public interface OnPoiRangeListener {
		void onRangeSelected(POILookupRange range);
	}

	public POIConfigView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// =========================================================================================================
	//	Public API
	// =========================================================================================================
	public void setOnPoiRangeListener(OnPoiRangeListener listener) {
		this.listener = listener;
	}
}
