package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningInfo;
import pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions;
import pl.galnovex.common.jni.poi.CategoryWarningSettings;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class AddToHandysTask extends AbstractNativeTask
{
	public final int categoryId;
	public final CategoryWarningSettings settings;

	public CategoryWarningInfo info;
	public CategoryWarningParametersSpinnerOptions spinnerOptions;

	public AddToHandysTask(int categoryId, CategoryWarningSettings settings)
	{
		this.categoryId = categoryId;
		this.settings = settings;
	}

	@Override
	public Object[] getResult()
	{
		// Fixed order: info, then spinnerOptions. Both are null until runInNativeThread has run.
		return new Object[]{info, spinnerOptions};
	}

	@Override
	public void runInNativeThread()
	{
		// The category is added and the settings saved before the reads, so info and the defaults
		// are fetched after the new settings are stored.
		POIWarningsInterface.addGivenCategoryToHandys(categoryId);
		POIWarningsInterface.saveWarningSettings(settings);
		info = POIWarningsInterface.getInfoForCurrentlySelectedCategory();
		spinnerOptions = POIWarningsInterface.getWarningSpinnersDefaultValues();
	}
}
