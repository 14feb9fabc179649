package unnamed;

import android.content.Context;

/**
 * Event asking to delete the downloaded map data of one country.
 */
public class MapDeleteRequest {
    public final int countryId;
    public final Context context;

    public MapDeleteRequest(int countryId, Context context) {
        this.countryId = countryId;
        this.context = context;
    }
}
