/*
 * Opens a camera through CameraManager inside a trace section named after the camera id. From API
 * 28 it uses the executor-based overload through CameraApiWrapper with the scheduler's executor;
 * earlier versions use the scheduler's handler. The method returns Unit as soon as the open
 * request is issued, and the opened device arrives through deviceStateCallback.
 */
package unnamed;

import dagger.internal.Provider;

import android.annotation.SuppressLint;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Trace;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CameraOpener implements CameraOpener2 {

    public final Provider<CameraManager> cameraManagerProvider;
    public final Scheduler threads;

    public CameraOpener(Provider<CameraManager> cameraManagerProvider, Scheduler threads) {
        Intrinsics.checkNotNullParameter(cameraManagerProvider, "cameraManager");
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.cameraManagerProvider = cameraManagerProvider;
        this.threads = threads;
    }

    @Override
    @SuppressLint("MissingPermission")
    public Object openCamera(String cameraId, CameraDevice.StateCallback deviceStateCallback, Continuation<? super Unit> continuation) throws CameraAccessException {
        CameraManager cm = cameraManagerProvider.get();

        TraceHolder traceHolder = TraceHolder.INSTANCE;
        String tag = CameraId.normalize(cameraId) + "#openCamera";
        try {
            // The tag joins CameraId.normalize's result with "#openCamera", so each camera gets
            // its own trace label.
            Trace.beginSection(tag);
            if (Build.VERSION.SDK_INT >= 28) {
                Intrinsics.checkNotNull(cm);
                // CameraManager's openCamera overload that takes an Executor exists only from API
                // 28.
                CameraApiWrapper.openCamera(cm, cameraId, getThreads(this).asExecutor(), deviceStateCallback);
            } else {
                cm.openCamera(cameraId, deviceStateCallback, getThreads(this).getHandler());
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // Ends the section even when openCamera throws CameraAccessException, which then
            // propagates to the caller.
            Trace.endSection();
        }

        return Unit.INSTANCE;
    }

    public static final Scheduler getThreads(CameraOpener cameraOpener) {
        return cameraOpener.threads;
    }
}
