package unnamed;

/**
 * Gives the drawable of a lane-assistant arrow (the car trip's lane images).
 */
public interface LaneAssistResourceProvider {
    int getDrawableResId(LaneDirectionType laneDirectionType);
}
