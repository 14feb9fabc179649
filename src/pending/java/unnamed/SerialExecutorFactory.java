/*
 * Supplies serial executors through a provider interface, and each get call creates a new executor
 * from ExecutorFactory2. The factory is a single instance held in a nested holder class, created
 * when the holder class is first initialised.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SerialExecutorFactory implements Provider6<Executor> {

    public static SerialExecutorFactory getInstance() {
        return SerialExecutorFactory.SingletonHolder.getInstance();
    }

    public static Executor getExecutor() {
        Executor executor = ExecutorFactory2.createSerialExecutor();
        // The new executor goes through Preconditions4 before it is returned.
        return Preconditions4.requireNonNullProvision(executor);
    }

    @Override
    public Executor get() {
        return getExecutor();
    }

    public static final class SingletonHolder {
        public static final SerialExecutorFactory INSTANCE = new SerialExecutorFactory();

        public static SerialExecutorFactory getInstance() {
            return SerialExecutorFactory.SingletonHolder.INSTANCE;
        }
    }
}
