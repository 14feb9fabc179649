/*
 * Routes runnables through a swappable delegate on a lazily created singleton; both static
 * executors forward to its postDelayed and post, so reassigning delegate redirects them.
 */
package unnamed;

import java.util.concurrent.Executor;

public class DelegatingExecutor extends RunnableDispatcher {

	public static volatile DelegatingExecutor instance;

	public static final Executor ioExecutor = runnable -> getInstance().postDelayed(runnable);

	public static final Executor mainExecutor = runnable -> getInstance().post(runnable);

	public final RunnableDispatcher defaultDelegate = new DirectExecutor2();
	public RunnableDispatcher delegate = defaultDelegate;

	public static Executor getMainExecutor() {
		return mainExecutor;
	}

	/**
	 * Double-checked locking: the volatile field makes the unlocked read see a fully built
	 * instance, and the lock stops two threads creating separate ones.
	 */
	public static DelegatingExecutor getInstance() {
		if (instance != null) {
			return instance;
		}
		synchronized (DelegatingExecutor.class) {
			if (instance == null) {
				instance = new DelegatingExecutor();
			}
		}
		return instance;
	}

	@Override
	public void post(Runnable runnable) {
		delegate.post(runnable);
	}

	@Override
	public boolean isMainThread() {
		return delegate.isMainThread();
	}

	@Override
	public void postDelayed(Runnable runnable) {
		delegate.postDelayed(runnable);
	}
}
