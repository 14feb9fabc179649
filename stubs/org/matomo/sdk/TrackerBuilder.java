// Stand-in for org.matomo.sdk.TrackerBuilder of the Matomo (Piwik) Android SDK, which no registry
// here serves: builds the Tracker. With no server to send to, the API URL, site id and tracker name
// are not kept.
package org.matomo.sdk;

public class TrackerBuilder {
    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder();
    }

    public TrackerBuilder setTrackerName(String name) {
        return this;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}
