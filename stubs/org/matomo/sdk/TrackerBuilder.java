// Stand-in for org.matomo.sdk.TrackerBuilder of the Matomo (Piwik) Android SDK, which no registry
// here serves: the API URL, site id and tracker name a Tracker is built with.
package org.matomo.sdk;

public class TrackerBuilder {
    private final String mApiUrl;
    private final int mSiteId;
    private String mTrackerName = "Default Tracker";

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
        mTrackerName = trackerName;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public TrackerBuilder setTrackerName(String name) {
        mTrackerName = name;
        return this;
    }

    public int getSiteId() {
        return mSiteId;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}
