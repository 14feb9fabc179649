/*
 * Progress info for the phase where road navigation is being prepared. It holds a fixed percentage
 * given at construction and takes its label from a localized string through AppBase.
 */
package pl.galnovex.common.jni;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

public class RoadNavigatePrepareProgressInfo extends ProgressInfo {
    private final int progressValue;

    public RoadNavigatePrepareProgressInfo(final int progressValue) {
        this.progressValue = progressValue;
    }

    @Override
    public String describe() {
        return AppBase.getStringByResId(R.string.s_road_prepare_navigation_short);
    }

    @Override
    public int progressValueToDisplay() {
        return progressValue;
    }

    @Override
    public boolean shouldBeDisplayed() {
        return progressValue < 100;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("RoadNavigatePrepareProgressInfo")
            .append(" progressValue = ")
            .append(progressValue)
            .toString();
    }
}
