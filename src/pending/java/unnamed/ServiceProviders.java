/*
 * Loads every ServiceProvider once, at class initialization, through ServiceLoader with the
 * interface's own class loader, and keeps them as a list. It also hands a throwable to the current
 * thread's uncaught exception handler, and any throwable that handler throws is ignored.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public final class ServiceProviders {
    public static final Collection<ServiceProvider> providers = SequencesKt.toList(SequencesJVM.asSequence(ServiceLoader.load(ServiceProvider.class, ServiceProvider.class.getClassLoader()).iterator()));

    public static final void dispatchUncaught(Throwable cause) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler defaultHandler = thread.getUncaughtExceptionHandler();
        try {
            defaultHandler.uncaughtException(thread, cause);
        } catch (Throwable th) {
        }
    }

    public static final Collection<ServiceProvider> getProviders() {
        return providers;
    }
}
