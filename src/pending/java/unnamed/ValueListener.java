package unnamed;

public interface ValueListener {
    /**
     * Receives a GenerationalId together with the boolean value reported for it.
     */
    void onValueChanged(GenerationalId id, boolean value);
}
