package unnamed;

public final class ThrowableUtils {

    public static boolean isInstanceOf(Throwable throwable, Class<? extends Throwable> clazz) {
        return clazz.isInstance(throwable);
    }

    /**
     * Handle InterruptedException. It's merely delegating a current thread's interrupted status.
     * @param throwable : Throwable from the exception.
     */
    public static void handleInterrupt(Throwable throwable) {
        // Throws when given null.
        Preconditions3.requireNonNull(throwable);
        // Restores the interrupt flag so callers further up still see it. Other throwables are
        // ignored.
        if (throwable instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }

}
