/*
 * Runs the wrapped task while recording the current thread in runner. If the task throws, it
 * clears runner, marks itself DISPOSED and forwards the error to ErrorHooks.
 */
package unnamed;

public final class RunnableTask extends FutureDisposable implements Runnable {
    public RunnableTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            this.runnable.run();
            runner = null;
        } catch (Throwable e) {
            runner = null;
            lazySet(FutureDisposable.DISPOSED);
            ErrorHooks.onError(e);
        }
    }
}
