/*
 * Task that, when executed, calls sendResult on the manager's result callback with the request's
 * package name, fresh ReviewArgs, and a jnn built from the request, the second completion source
 * and the same package name. The first completion source goes to the superclass.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequestTask extends Task3 {
    public final ReviewContext request;
    public final TaskCompletionSource taskSource;

    public ReviewRequestTask(ReviewContext reviewRequest, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2) {
        super(taskCompletionSource);
        request = reviewRequest;
        taskSource = taskCompletionSource2;
    }

    @Override
    public final void execute() {
        try {
            ((ResultCallback9) (request.manager.getResultCallback())).sendResult(ReviewContext.getPackageName(request), ReviewArgs.create(), new com.google.android.play.core.review.jnn(request, taskSource, ReviewContext.getPackageName(request)));
        } catch (RemoteException e) {
            // A RemoteException is logged together with the package name and then reported on the
            // second completion source as a RuntimeException. trySetException does not throw if
            // that source has already completed.
            ReviewContext.getLogger().logError(e, "error requesting in-app review for %s", ReviewContext.getPackageName(request));
            taskSource.trySetException(new RuntimeException(e));
        }
    }
}
