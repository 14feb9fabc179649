/*
 * Process-wide PlaybackComponent that forwards its calls to a StatusDispatcher created only when
 * needed. setListener and setConfig create the delegate on demand, while isEnabled and destroy
 * accept that it may be absent. destroy drops the delegate, so the next configuring call starts
 * with a fresh one.
 */
package unnamed;

public class SingletonDelegate implements PlaybackComponent {
    public static SingletonDelegate instance;
    public PlaybackComponent delegate;

    @Override // unnamed.PlaybackComponent
    public boolean isEnabled() {
        PlaybackComponent playbackComponent = this.delegate;
        // Reports false while no delegate exists.
        return playbackComponent != null && playbackComponent.isEnabled();
    }

    @Override // unnamed.PlaybackComponent
    public void destroy() {
        PlaybackComponent playbackComponent = this.delegate;
        if (playbackComponent != null) {
            playbackComponent.destroy();
            this.delegate = null;
        }
    }

    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new StatusDispatcher();
        }
    }

    @Override // unnamed.PlaybackComponent
    public void setListener(ScreenEvent listener) {
        ensureDelegate();
        this.delegate.setListener(listener);
    }

    /**
     * Creates the shared instance under the class lock, so concurrent first calls receive the same
     * object.
     */
    public static SingletonDelegate getInstance() {
        SingletonDelegate singletonDelegate;
        synchronized (SingletonDelegate.class) {
            if (instance == null) {
                instance = new SingletonDelegate();
            }
            singletonDelegate = instance;
        }
        return singletonDelegate;
    }

    @Override // unnamed.PlaybackComponent
    public void setConfig(ScreenLock config) {
        ensureDelegate();
        this.delegate.setConfig(config);
    }
}
