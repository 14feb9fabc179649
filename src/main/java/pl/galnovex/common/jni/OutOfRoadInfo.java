package pl.galnovex.common.jni;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

/**
 * The position is off the road network: a message without a progress bar.
 */
public class OutOfRoadInfo extends ProgressInfo {

    @Override
    public String describe() {
        return AppBase.getStringByResId(R.string.s_road_out_of_road);
    }

    @Override
    public int progressValueToDisplay() {
        return 0;
    }

    @Override
    public boolean shouldBeDisplayed() {
        return true;
    }

    @Override
    public boolean progressShouldBeDisplayed() {
        return false;
    }
}
