/*
 * Each call posts a fresh ScheduleTask on the shared EventBus2 instance.
 */
package unnamed;

public final class NativeTaskScheduler {
    public final void scheduleTask() {
        EventBus2.getInstance().post(new ScheduleTask());
    }
}
