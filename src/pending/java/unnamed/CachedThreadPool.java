package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CachedThreadPool extends LambdaBase<ExecutorService> implements Invokable<ExecutorService> {

    public static final CachedThreadPool INSTANCE = new CachedThreadPool();

    public CachedThreadPool() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newCachedThreadPool();
    }
}
