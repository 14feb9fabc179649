/*
 * Runs a POI-warning query for one category on the native thread and pairs the resulting list with
 * the dialog state as a CategoryWarningResult. runInNativeThread fills warnings and getResult only
 * reads it, so getResult must come after the run; before that the result carries a null list.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.jni.poi.CategoryWarningResult;
import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class CategoryWarningsTask2 extends AbstractNativeTask {

	public final int categoryId;
	public final int radius;
	public final boolean includeHidden;
	public final boolean unreadOnly;
	public final CategoryWarningDialogState dialogState;
	public List<CategoryWarningViewModel> warnings;

	public CategoryWarningsTask2(int categoryId, int radius, boolean includeHidden, boolean unreadOnly, CategoryWarningDialogState dialogState) {
		this.categoryId = categoryId;
		this.radius = radius;
		this.includeHidden = includeHidden;
		this.unreadOnly = unreadOnly;
		this.dialogState = dialogState;
	}

	@Override
	public CategoryWarningResult getResult() {
		return new CategoryWarningResult(warnings, dialogState);
	}

	@Override
	public void runInNativeThread() {
		// Warnings are prepared before any warning state is set or queried.
		GpsStateAwareApplication.getAutoMapa().prepareWarnings();
		// A supplied dialog state is restored; without one the warnings are initialized afresh, so
		// exactly one of these two calls runs before the query.
		if (dialogState != null) {
			POIWarningsInterface.setCurrentDialogState(dialogState);
		} else {
			POIWarningsInterface.initPoiWarnings();
		}
		// The four constructor values pass through unchanged as the query arguments.
		warnings = POIWarningsInterface.getCategoryWarnings(categoryId, radius, includeHidden, unreadOnly);
	}
}
