/*
 * A Callable whose constructor ignores its argument and whose call returns the result of a fixed
 * static call made with null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyValueCallable implements Callable {
    public LazyValueCallable(com.facebook.jnn.hSp receiver) {}

    @Override
    public final Object call() {
        return com.facebook.jnn.instanceof__3(null);
    }
}
