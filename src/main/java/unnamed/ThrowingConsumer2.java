/*
 * Single-argument consumer whose accept method may throw IOException.
 */
package unnamed;

import java.io.IOException;

@FunctionalInterface
public interface ThrowingConsumer2<T> {
    void accept(T value) throws IOException;
}
