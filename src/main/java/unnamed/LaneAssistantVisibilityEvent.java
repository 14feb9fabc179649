package unnamed;

import pl.galnovex.common.jni.laneassist.LaneAssistant;

/**
 * Posted when the lane assistant appears on or disappears from the map.
 */
public class LaneAssistantVisibilityEvent {
    private final LaneAssistant laneAssistant;

    public LaneAssistantVisibilityEvent(LaneAssistant laneAssistant) {
        this.laneAssistant = laneAssistant;
    }

    public boolean isVisible() {
        return laneAssistant.isVisible();
    }
}
