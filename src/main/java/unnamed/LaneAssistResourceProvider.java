package unnamed;

import pl.galnovex.common.map.ui.mvvm.laneassistant.model.LaneCode;

/**
 * Gives the drawable of a lane-assistant arrow (the car trip's lane images).
 */
public interface LaneAssistResourceProvider {
    int getDrawableResId(LaneCode laneDirectionType);
}
