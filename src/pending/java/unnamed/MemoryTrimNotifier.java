package unnamed;

/**
 * Registers and unregisters callbacks that take an Integer argument.
 */
public interface MemoryTrimNotifier {
    void addOnTrimMemoryListener(Consumer2<Integer> listener);

    void removeOnTrimMemoryListener(Consumer2<Integer> listener);
}
