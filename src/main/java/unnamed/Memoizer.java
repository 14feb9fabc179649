/*
 * Wraps a supplier so its value is computed on the first get and reused by every later call, from
 * any thread.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

public final class Memoizer {

    public static <T> ValueSupplier<T> memoize(final ValueSupplier<T> supplier) {
        return new ValueSupplier<T>() {
            public volatile T value;

            // Double-checked lazy initialization of the supplied value
            @Override
            public T get() {
                if (this.value == null) {
                    synchronized(this) {
                        if (this.value == null) {
                            // A null result is rejected rather than cached, so a null field always
                            // means the value is not yet computed.
                            this.value = Preconditions.checkNotNull(supplier.get());
                        }
                    }
                }

                return this.value;
            }
        };
    }


    public interface ValueSupplier<T> {
        T get();
    }

}
