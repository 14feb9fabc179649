/*
 * Creates the provider's value on the first generatedComponent call and returns that same instance
 * afterwards. It uses double-checked locking on a private lock with a volatile field. A null
 * result is not cached, so provider.get runs again on the next call.
 */
package unnamed;

public final class LazyProvider implements GeneratedComponentSource<Object> {
    public final Object lock = new Object();
    public final ValueProvider2 provider;
    public volatile Object instance;

    public LazyProvider(ValueProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public Object generatedComponent() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = provider.get();
                }
            }
        }
        return instance;
    }
}
