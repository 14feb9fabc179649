/*
 * Builds a coroutine dispatcher that runs work on the Android main thread's looper, ignoring the
 * factory list passed to combine, and reports a fixed priority and a hint text.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MainLooperDispatcherFactory implements ProcessorFactory2 {

	@Override
	public MainCoroutineDispatcher combine(List<? extends ProcessorFactory2> factories)
			throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		Looper mainLooper = Looper.getMainLooper();
		// If no main looper exists, combine throws instead of returning a dispatcher; the
		// description text points to the test-side replacement.
		if (mainLooper != null) {
			return new HandlerDispatcher(
					HandlerFactory.createHandler(mainLooper, true),
					null,
					2,
					null
			);
		}
		throw new IllegalStateException("The main looper is not available");
	}

	@Override
	public int getPriority() {
		return 1073741823;
	}

	@Override
	public String getDescription() {
		return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
	}
}
