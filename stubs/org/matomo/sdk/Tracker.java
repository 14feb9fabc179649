// Stand-in for org.matomo.sdk.Tracker of the Matomo (Piwik) Android SDK, which no registry here
// serves. It sends nothing anywhere (no server): tracked hits are stamped with the site id and the
// user id and queued in memory; dispatch() hands the queue to no one and empties it. An opted-out
// tracker drops hits, as the SDK does.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final Matomo mMatomo;
    private final TrackerBuilder mConfig;
    private final List<TrackMe> mQueue = new ArrayList<>();
    private long mSessionTimeout = 30 * 60 * 1000;
    private String mUserId;
    private boolean mOptOut;

    protected Tracker(Matomo matomo, TrackerBuilder config) {
        mMatomo = matomo;
        mConfig = config;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        if (mOptOut) return this;
        trackMe.set(QueryParams.SITE_ID, String.valueOf(mConfig.getSiteId()));
        if (mUserId != null) trackMe.set(QueryParams.USER_ID, mUserId);
        mQueue.add(trackMe);
        return this;
    }

    public synchronized Tracker setSessionTimeout(int milliseconds) {
        mSessionTimeout = milliseconds;
        return this;
    }

    public synchronized long getSessionTimeout() {
        return mSessionTimeout;
    }

    public synchronized Tracker setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public synchronized void setOptOut(boolean optOut) {
        mOptOut = optOut;
        if (optOut) mQueue.clear();
    }

    public synchronized boolean isOptOut() {
        return mOptOut;
    }

    public synchronized void dispatch() {
        mQueue.clear();
    }
}
