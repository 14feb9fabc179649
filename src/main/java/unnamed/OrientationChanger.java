package unnamed;

/**
 * Applies a changed screen orientation setting to the screen, after a short wait.
 */
public interface OrientationChanger {
    void resetTimer();
}
