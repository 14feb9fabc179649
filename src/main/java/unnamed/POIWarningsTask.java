/*
 * Native task that asks POIWarningsInterface for the warning list of a point-of-interest category,
 * given a radius and an enabled flag, and keeps the answer for getResult.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class POIWarningsTask extends AbstractNativeTask {
	public final int category;
	public final int radius;
	public final boolean enabled;
	/**
	 * Stays null until runInNativeThread has run, so getResult returns null before that.
	 */
	public List<CategoryWarningViewModel> result;

	public POIWarningsTask(final int category, final int radius, final boolean enabled) {
		this.category = category;
		this.radius = radius;
		this.enabled = enabled;
	}

	@Override
	public List<CategoryWarningViewModel> getResult() {
		return this.result;
	}

	@Override
	public void runInNativeThread() {
		// All three constructor values go to onIconClicked unchanged, and its list is stored as
		// returned.
		List<CategoryWarningViewModel> result = POIWarningsInterface.onIconClicked(this.category, this.radius, this.enabled);
		this.result = result;
	}
}
