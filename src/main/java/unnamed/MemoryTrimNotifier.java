/*
 * Lets callers add and remove Integer-consuming listeners for memory-trim notifications.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface MemoryTrimNotifier {
    void addOnTrimMemoryListener(Consumer<Integer> listener);

    void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
