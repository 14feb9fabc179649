package pl.galnovex.common.options;

/**
* An enumeration representing different types of dialog
*/
public enum DialogType {
	/**
	 * NONE stands for the absence of any dialog type.
	 */
	NONE,
	SLEEP_MODE_DIALOG;
}
