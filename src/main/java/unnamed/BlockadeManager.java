package unnamed;

/**
 * The segment blockades option: whether blockades apply, and reloading them.
 */
public interface BlockadeManager {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    void reload();
}
