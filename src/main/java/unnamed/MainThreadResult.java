/*
 * Wraps a Flutter MethodChannel.Result so that each reply is posted to the main looper and
 * delivered to the wrapped result there, whatever thread called it. The static deliver methods
 * make the actual delegate calls inside the posted runnables.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class MainThreadResult implements MethodChannel.Result {

	public final MethodChannel.Result delegate;

	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static final void deliverSuccess(MainThreadResult thisObj, Object data) {
		thisObj.delegate.success(data);
	}

	public static final void deliverError(MainThreadResult thisObj, String errorCode, String errorMessage, Object errorDetails) {
		thisObj.delegate.error(errorCode, errorMessage, errorDetails);
	}

	public static final void deliverNotImplemented(MainThreadResult thisObj) {
		thisObj.delegate.notImplemented();
	}

	/**
	 * Rejects a null result at construction, throwing from Kotlin's Intrinsics.
	 */
	public MainThreadResult(MethodChannel.Result result) {
		Intrinsics.checkNotNull(result, "result");
		this.delegate = result;
	}

	@Override
	public void success(Object data) {
		mainHandler.post(() -> deliverSuccess(MainThreadResult.this, data));
	}

	@Override
	public void error(String errorCode, String errorMessage, Object errorDetails) {
		// A null error code is rejected on the calling thread before anything is posted.
		Intrinsics.checkNotNull(errorCode, "errorCode");
		mainHandler.post(() -> deliverError(MainThreadResult.this, errorCode, errorMessage, errorDetails));
	}

	@Override
	public void notImplemented() {
		mainHandler.post(() -> deliverNotImplemented(MainThreadResult.this));
	}
}
