package unnamed;

/**
 * Exposes an enabled flag and accepts ServiceState listeners.
 */
public interface Selectable {
    boolean isEnabled();
    void addListener(ServiceState listener);
}
