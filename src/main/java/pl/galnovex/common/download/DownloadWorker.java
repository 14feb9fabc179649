package pl.galnovex.common.download;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.UpdateFiles;

/**
 * Background work that downloads the stored update list: it starts the download service and
 * waits until the service has finished. The running transfer reports its speed and file here.
 */
public class DownloadWorker extends Worker {
    public static final Companion Companion = new Companion();
    public static final Helper helper = new Helper();
    /** Polling period while the download service works. */
    public static final long POLL_MS = 1000;
    public static volatile boolean isRunning;
    public static volatile long totalBytes;
    public static volatile String currentFileName;

    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** Transfer speed of the running download, in bytes per second. */
    public static void setTotalBytes(long bytesPerSecond) {
        totalBytes = bytesPerSecond;
    }

    public static void setCurrentFileName(String fileName) {
        currentFileName = fileName;
    }

    /**
     * Nothing stored means nothing to do. Success once every stored file is downloaded, retry
     * when the service stopped before that (paused, no network, no space).
     */
    @Override
    public Result doWork() {
        if (!UpdateFiles.hasUpdateFile()) {
            return Result.success();
        }
        isRunning = true;
        try {
            ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), DownloadService.class));
            do {
                Thread.sleep(POLL_MS);
            } while (DownloadService.isServiceRunning() && !isStopped());
            return UpdateFiles.allUpdatesReady() ? Result.success() : Result.retry();
        } catch (InterruptedException e) {
            return Result.retry();
        } finally {
            isRunning = false;
            totalBytes = 0;
        }
    }

    public static final class Helper {
        public boolean isRunning() {
            return isRunning;
        }
    }

    public static final class Companion {
        /** Speed of the running download in KB/s. */
        public long getCurrentSpeedKbps() {
            return totalBytes / 1024;
        }

        public String getCurrentFileName() {
            return currentFileName;
        }
    }
}
