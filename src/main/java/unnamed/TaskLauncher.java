package unnamed;

public class TaskLauncher
{
    public String tag;

    public TaskLauncher() {
        // The log tag is derived from this class, not from any subclass.
        tag = LogUtils2.tagFor(TaskLauncher.class);
    }

    // Обобщенный метод запуска задачи с двумя числовыми параметрами и булевым флагом
    public void startRangeTask(ScreenListener callback, int param1, int param2, boolean valueUpdate) {
        DisposableSubscriber task = new DisposableSubscriber(callback, param1, param2, valueUpdate);
        task.subscribe();
    }

    // Метод запуска задачи с одним числовым параметром
    public void startIntTask(ScreenListener listener, int value) {
        ModelHolder task = new ModelHolder(listener, value);
        task.attach();
    }

    // Метод запуска задачи с параметром типа long
    public void startLongTask(ScreenListener listener, long delay) {
        DelayedTask task = new DelayedTask(listener, delay);
        task.schedule();
    }

    // Метод запуска задачи со строковым параметром и булевым флагом
    public void startStringTask(ScreenListener listener, String value, boolean flag) {
        StringTask task = new StringTask(listener, value, flag);
        task.execute();
    }
}
