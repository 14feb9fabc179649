package pl.galnovex.common.jni.poi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the POI categories dialog stands (the category whose children are listed; 0 for the top
 * level), kept across screen restarts as JSON and handed back to the engine to reopen it there.
 */
public class CategoryWarningDialogState {

    private static final String KEY_PARENT_CATEGORY_ID = "parentCategoryID";

    private int parentCategoryID;

    public CategoryWarningDialogState() {
        this(0);
    }

    public CategoryWarningDialogState(int parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    public int getParentCategoryID() {
        return parentCategoryID;
    }

    public String toJSON() {
        try {
            return new JSONObject().put(KEY_PARENT_CATEGORY_ID, parentCategoryID).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void fromJSON(String json) throws JSONException {
        parentCategoryID = new JSONObject(json).getInt(KEY_PARENT_CATEGORY_ID);
    }
}
