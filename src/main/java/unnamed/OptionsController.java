package unnamed;

/**
 * What the map's options screen asks of its host: open the settings screens, enable the option
 * list, and handle the trace and traffic toggles.
 */
public interface OptionsController {
    void openSettings();

    void openRouteSettings();

    void setEnabled(boolean enabled);

    void onTraceToggled();

    void onTrafficToggled();
}
