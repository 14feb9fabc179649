// Stand-in for org.matomo.sdk.Tracker of the Matomo (Piwik) Android SDK, which no registry here
// serves. It sends nothing anywhere (no server): tracked hits are dropped, and dispatch() has
// nothing to hand on. The opt-out flag and session timeout are kept for the callers that read them.
package org.matomo.sdk;

public class Tracker {
    private long mSessionTimeout = 30 * 60 * 1000;
    private boolean mOptOut;

    protected Tracker(Matomo matomo, TrackerBuilder config) {
    }

    public Tracker track(TrackMe trackMe) {
        return this;
    }

    public synchronized Tracker setSessionTimeout(int milliseconds) {
        mSessionTimeout = milliseconds;
        return this;
    }

    public synchronized long getSessionTimeout() {
        return mSessionTimeout;
    }

    public Tracker setUserId(String userId) {
        return this;
    }

    public synchronized void setOptOut(boolean optOut) {
        mOptOut = optOut;
    }

    public synchronized boolean isOptOut() {
        return mOptOut;
    }

    public void dispatch() {
    }
}
