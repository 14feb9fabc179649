/*
 * Runs a native request as a cancellable task. When notifyResult is set, it first notifies the
 * warning listener. execute starts the request, and onComplete passes the finished task's result
 * to the consumer.
 */
package unnamed;

import pl.galnovex.common.poi.repository.CategoriesWarningsActions;

public class ResultTask extends CancellableTask2<AbstractNativeTask> {
    public final ObjectConsumer resultCallback;
    public String tag;
    public final CategoryWarningListener task;
    public final CategoriesWarningsActions taskListener;
    public final AbstractNativeTask request;
    public final boolean notifyResult;

    public ResultTask(CategoryWarningListener task, CategoriesWarningsActions taskListener,
                      AbstractNativeTask request, boolean notifyResult) {
        // When no callback is given, a TaskResultConsumer built from the same task and listener
        // receives the result.
        this(task, taskListener, request, notifyResult, new TaskResultConsumer(task, taskListener));
    }

    /**
     * @param notifyResult   - Set to true if the task result should be passed to resultCallback
     * @param resultCallback - Receives the task result; may be null
     */
    public ResultTask(CategoryWarningListener task, CategoriesWarningsActions taskListener,
                      AbstractNativeTask request, boolean notifyResult, ObjectConsumer resultCallback) {
        super();
        this.tag = LogUtils2.tagFor(ResultTask.class);
        this.task = task;
        this.taskListener = taskListener;
        this.request = request;
        this.notifyResult = notifyResult;
        this.resultCallback = resultCallback;
    }

    public ResultTask execute() {
        if (notifyResult) {
            // Any exception from the dismissal notice is discarded, so the request still starts.
            try {
                task.onWarningDismissed(taskListener);
            } catch (Exception e) {
            }
        }
        // The value returned by start is cast back to ResultTask; a different return type would
        // throw ClassCastException.
        return (ResultTask) start(request);
    }

    @Override
    public void onComplete(AbstractNativeTask task) {
        // The parameter shadows the task field, so the result is read from the completed native
        // task.
        Object result = task.getResult();
        if (notifyResult && resultCallback != null) {
            resultCallback.accept(result);
        }
    }

}
