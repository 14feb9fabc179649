package unnamed;

public final class ScheduleTask extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        // From the native thread, chains work by posting a MoveStartPointTask.
        EventBus2.getInstance().post(new MoveStartPointTask());
    }
}
