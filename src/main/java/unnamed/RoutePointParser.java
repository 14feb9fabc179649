package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the JSON description that a route point carries.
 */
public final class RoutePointParser {

    /**
     * @return the description, or null when the text is empty or not a JSON description
     */
    public static RoutePointDescription parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, RoutePointDescription.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
