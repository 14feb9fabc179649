package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NullWorkerFactory extends AbstractWorkerFactory {
    public static final NullWorkerFactory INSTANCE = new NullWorkerFactory();

    @Override
    public Void createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
		// The parameters are still checked for null, but this factory never creates a worker for
		// any class name.
		Preconditions6.checkNotNullParameter(appContext, "appContext");
		Preconditions6.checkNotNullParameter(workerClassName, "workerClassName");
		Preconditions6.checkNotNullParameter(workerParameters, "workerParameters");
        return null;
    }
}
