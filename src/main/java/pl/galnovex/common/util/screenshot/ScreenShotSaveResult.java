package pl.galnovex.common.util.screenshot;

import pl.galnovex.automapa.R;

/**
 * The status of a screenshot save attempt
 */
public enum ScreenShotSaveResult {

	OK(R.string.screen_shot_ok),

	EXTERNAL_STORAGE_UNAVAILABLE(R.string.screen_shot_unavailable),

	NOT_ENOUGH_SPACE_ON_EXTERNAL_STORAGE(R.string.screen_shot_not_enough_space),

	ERROR(R.string.screen_shot_error);

	/**
	 * A resource id describing the result as a localized message.
	 */
	private int describeResourceId;

	/** Parameters for the message*/
	private Object[] params;


	private ScreenShotSaveResult(int describeResourceId) {
		this.describeResourceId = describeResourceId;
	}


	public int getDescribeResourceId() {
		return describeResourceId;
	}


	/**
	 * Params are stored on the shared enum constant, so each call replaces them for every holder
	 * of that result.
	 */
	public void setParams(Object[] params) {
		this.params = params;
	}


	public Object[] getParams() {
		return params;
	}

}
