/*
 * Native-thread task that selects either all or none of the POI warnings through
 * POIWarningsInterface, passing the selected flag on. It yields an empty category list that is
 * created after the native call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class SelectAllWarningsTask extends AbstractNativeTask
{
	public final boolean selectAll;
	public final boolean selected;
	public final int warningType;
	/**
	 * Null until runInNativeThread has run, so getResult called earlier returns null.
	 */
	public List<CategoryWarningViewModel> categories;

	public SelectAllWarningsTask(boolean selectAll, boolean selected, int warningType)
	{
		this.selectAll = selectAll;
		this.selected = selected;
		this.warningType = warningType;
	}

	@Override
	public List<CategoryWarningViewModel> getResult() {
		return categories;
	}

	@Override
	public void runInNativeThread()
	{
		// selectAll decides which native call is made; selected is passed to either one.
		if (selectAll) {
			POIWarningsInterface.onSelectAllSelected(selected);
		} else {
			POIWarningsInterface.onSelectNoneSelected(selected);
		}

		categories = new ArrayList<>();
	}
}
