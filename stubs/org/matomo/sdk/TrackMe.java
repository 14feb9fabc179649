// Stand-in for org.matomo.sdk.TrackMe of the Matomo (Piwik) Android SDK, which no registry here
// serves: the query parameters of one tracking hit.
package org.matomo.sdk;

import java.util.HashMap;

public class TrackMe {
    private final HashMap<String, String> mQueryParams = new HashMap<>();

    public synchronized TrackMe set(String key, String value) {
        if (value == null) mQueryParams.remove(key);
        else if (value.length() > 0) mQueryParams.put(key, value);
        return this;
    }

    public synchronized TrackMe set(QueryParams key, String value) {
        return set(key.toString(), value);
    }
}
