/*
 * Gets a main coroutine dispatcher from a factory and reports failures. callSafely asks the
 * factory to combine all factories, and on any throwable passes it to rethrowOrMissing.
 * rethrowOrMissing rethrows that throwable unchecked, or throws the missing-dispatcher
 * IllegalStateException when the throwable is null.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class MainDispatchersKt {

    public static final Void missingDispatcherError() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    /**
     * Never returns normally. The return type only lets a caller write return
     * rethrowOrMissing(...) in place of a dispatcher.
     */
    public static final RouteSearchTask rethrowOrMissing(Throwable th, String str) {
        if (th != null) {
            throw sneakyThrow(th);
        }
        missingDispatcherError();
        // Unreachable, since missingDispatcherError always throws; it ends this path without a
        // return value.
        throw new KotlinNothingValueException();
    }

    /**
     * Bit 1 of i replaces th with null and bit 2 replaces str with null. For example, i = 3 always
     * ends in the missing-dispatcher error.
     */
    public static /* synthetic */ RouteSearchTask rethrowOrMissing$default(Throwable th, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            th = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return rethrowOrMissing(th, str);
    }

    public static final MainCoroutineDispatcher callSafely(ProcessorFactory2 mainDispatcherFactory, List<? extends ProcessorFactory2> allFactories) {
        try {
            return mainDispatcherFactory.combine(allFactories);
        } catch (Throwable th) {
            return rethrowOrMissing(th, mainDispatcherFactory.getDescription());
        }
    }

    /**
     * Reports failure when the dispatcher's immediate form is a RouteSearchTask, the type that
     * rethrowOrMissing is declared to return.
     */
    public static final boolean isFailure(MainCoroutineDispatcher mainCoroutineDispatcher) {
        return mainCoroutineDispatcher.getImmediate() instanceof RouteSearchTask;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casts to the type parameter T, which is erased at run time, so a checked throwable
        // passes through without a throws clause.
        throw (T) thrown;
    }
}
