/*
 * Singleton worker factory that checks its three arguments are not null and then returns null for
 * every worker class name.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;
import kotlin.jvm.internal.Intrinsics;

public final class NullWorkerFactory extends AbstractWorkerFactory {
    public static final NullWorkerFactory INSTANCE = new NullWorkerFactory();

    @Override
    public Void createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
		// checkNotNullParameter throws on a null argument, so a null input fails here before null
		// is returned.
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
		Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        return null;
    }
}
