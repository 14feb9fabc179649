// Stand-in for org.matomo.sdk.extra.TrackHelper of the Matomo (Piwik) Android SDK, which no
// registry here serves: builds screen-view and event hits and hands them to a Tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {
        private final String mPath;

        Screen(String path) {
            mPath = path;
        }

        /**
         * Unlike Matomo, a null path is not rejected with IllegalArgumentException; the hit is
         * tracked with no url parameter.
         */
        public void with(Tracker tracker) {
            tracker.track(new TrackMe().set(QueryParams.URL_PATH, mPath));
        }
    }

    public static class EventBuilder {
        private final String mCategory;
        private final String mAction;
        private Float mValue;

        EventBuilder(String category, String action) {
            mCategory = category;
            mAction = action;
        }

        public EventBuilder value(Float value) {
            mValue = value;
            return this;
        }

        public void with(Tracker tracker) {
            TrackMe trackMe = new TrackMe()
                    .set(QueryParams.EVENT_CATEGORY, mCategory)
                    .set(QueryParams.EVENT_ACTION, mAction);
            if (mValue != null) trackMe.set(QueryParams.EVENT_VALUE, String.valueOf(mValue));
            tracker.track(trackMe);
        }
    }
}
