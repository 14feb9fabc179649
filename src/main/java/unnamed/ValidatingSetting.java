package unnamed;

/**
 * A setting that can refuse a choice: the maximum-speed volume must not fall below the volume at
 * minimum speed.
 */
public interface ValidatingSetting {
    boolean isValidForMaxSpeed(NamedItem2 item);
}
