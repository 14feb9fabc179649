/*
 * Self-rescheduling task: onEnd posts a new instance with a 600000 ms (ten-minute) delay unless
 * disable() has set the shared state to 999. The refresh runs only while state is 0, and each
 * construction sets state to 1.
 */
package unnamed;

public class PeriodicRefreshTask extends AbstractNativeTask {
	public static volatile int state;

	public static void enable() {
		state = 0;
	}

	public PeriodicRefreshTask() {
		state = 1;
	}

	public static void disable() {
		state = 999;
	}

	@Override
	public void runInNativeThread() {
		if (state == 0) {
			MapUpdateTask.startInBackground(true);
		}

	}

	@Override
	public void onEnd() {
		if (state != 999) {
			PeriodicRefreshTask task = new PeriodicRefreshTask();
			task.setDelayBeforeExecutionInMillis(600000L);
			EventBus2.getInstance().post(task);
		}

	}

}
