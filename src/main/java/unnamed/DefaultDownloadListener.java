package unnamed;

import pl.galnovex.common.download.DownloadServiceState;
import pl.galnovex.common.download.model.DownloadInfo;

/**
 * The listener the download service holds while no screen is attached: it only logs the events,
 * the service's notifier still publishes them.
 */
public class DefaultDownloadListener implements ListenerCallback {
	public static final String TAG = LogUtils2.tagFor(DefaultDownloadListener.class);

	@Override
	public void onRetryCountdown(int seconds) {
		LogUtils2.logDebugMessage(TAG, "retry in " + seconds + " s");
	}

	@Override
	public void onStateChanged(DownloadServiceState state) {
		LogUtils2.logDebugMessage(TAG, "state " + state);
	}

	@Override
	public void onProgress(DownloadInfo info, DownloadTotalInfo total) {
		LogUtils2.logDebugMessage(TAG, "progress " + total);
	}
}
