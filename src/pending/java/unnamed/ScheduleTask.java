package unnamed;

public final class ScheduleTask extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        // From the native thread, chains work by posting a FollowUpTask.
        EventBus2.getInstance().post(new FollowUpTask());
    }
}
