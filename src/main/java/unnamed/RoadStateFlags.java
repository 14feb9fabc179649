package unnamed;

/**
 * Contract that reports two boolean states, enabled and visible.
 */
public interface RoadStateFlags {
    boolean isEnabled();

    boolean isVisible();
}
