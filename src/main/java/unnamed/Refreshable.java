package unnamed;

/** Something that reloads its state (the settings reset refreshes the factory defaults through it). */
public interface Refreshable {
    void refresh();
}
