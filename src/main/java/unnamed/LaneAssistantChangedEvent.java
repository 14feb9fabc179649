package unnamed;

import pl.galnovex.common.jni.laneassist.LaneAssistant;

/**
 * Posted when the lane assistant shown on the map is replaced by one with other visibility.
 */
public class LaneAssistantChangedEvent {
    private final LaneAssistant laneAssistant;

    public LaneAssistantChangedEvent(LaneAssistant laneAssistant) {
        this.laneAssistant = laneAssistant;
    }

    public LaneAssistant getLaneAssistant() {
        return laneAssistant;
    }
}
