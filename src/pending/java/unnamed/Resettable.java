package unnamed;

/**
 * Contract with two operations: handle a SettingEvent, and reset.
 */
public interface Resettable {

    void handle(SettingEvent settingEvent);

    void reset();
}
