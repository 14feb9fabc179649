package unnamed;

/**
 * Told when the user chose another lector (voice).
 */
public interface LectorChangeListener {
    void onLectorChanged();
}
