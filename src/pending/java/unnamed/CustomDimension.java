package unnamed;

public class CustomDimension {

	public static final String TAG = LogTags.makeTag(CustomDimension.class);

    /**
     * @param dimensionId index of the dimension
     * @return return "dimension"+dimensionId
     */
	public static String dimensionName(int dimensionId){
		// Example: id 3 gives "dimension3".
		return "dimension"+dimensionId;
	}

	/**
	 * Truncates the value to 255 chars.
	 * @return true if value has been set
	 */
	public static boolean setDimension(Tracker tracker, int dimensionId, String dimensionValue) {
		// Ids start at 1. Zero or negative ids are logged and nothing is stored.
		if(dimensionId < 1){
			LogDispatcher.tagged(TAG).error("dimensionId should be great than 0 (arg: %d)", dimensionId);
			return false;
		}
			
		if(dimensionValue != null && dimensionValue.length() > 255) {
			dimensionValue = dimensionValue.substring(0, 255);
			LogDispatcher.tagged(TAG).warn("dimensionValue was truncated to 255 chars.");
		}
		// An empty value is stored as null, the same as passing null.
		if(dimensionValue!=null && dimensionValue.length() == 0){
			dimensionValue = null;
		}
        tracker.putValue(dimensionName(dimensionId), dimensionValue);
		return true;
	}
}
