/*
 * Starts the download service through AppBase when a download is requested, then logs a
 * Crashlytics breadcrumb and records the start time as a custom key.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultDownloadServiceWrapper implements SoundPlayer2 {
    @Override
    public void startDownload(DownloadWrapperModel downloadServiceWrapperModel) {
        // Rejects a null model before the service is started.
        Intrinsics.checkNotNull(downloadServiceWrapperModel, "downloadServiceWrapperModel");
        startDownloadService();
        FirebaseCrashlytics.getInstance().log("startDownloadWorker from DefaultDownloadServiceWrapper");
        FirebaseCrashlytics.getInstance().setCustomKey("startDownloadWorker", System.currentTimeMillis());
    }

    public final void startDownloadService() {
        AppBase.startDownloadService();
    }
}
