/*
 * Wraps a timeout task built from the given millisecond delay. schedule calls the scheduler's
 * onFailure with this task, then starts the base task with that timeout and returns it. onComplete
 * then reports onSuccess and onCleared to the scheduler.
 */
package unnamed;

public class DelayedTask extends CancellableTask2<SetParentCategoryTask> {

    public ScreenListener scheduler;
    public SetParentCategoryTask timeout;
    public String tag;

    public DelayedTask(ScreenListener scheduler, long timeoutMs) {
        this.tag = LogUtils2.tagFor(DelayedTask.class);
        this.scheduler = scheduler;
        this.timeout = new SetParentCategoryTask(timeoutMs);
    }

    @Override
    public void onComplete(SetParentCategoryTask result) {
        // Both calls share one try block, so an exception from onSuccess also skips onCleared.
        try {
            this.scheduler.onSuccess(this);
            this.scheduler.onCleared();
        } catch (Exception e) {
            // failures while notifying the scheduler are ignored
        }

    }

    public DelayedTask schedule() {
        this.scheduler.onFailure(this);
        return (DelayedTask)this.start(this.timeout);
    }
}
