package unnamed;

import java.util.Collection;

import pl.galnovex.common.download.DownloadServiceState;
import pl.galnovex.common.download.model.DownloadInfo;

/**
 * Listener of the download service. Implementers must handle the retry countdown, state and
 * progress events; pending items are optional.
 */
public interface ListenerCallback {

	void onRetryCountdown(int seconds);

	void onStateChanged(DownloadServiceState state);

	void onProgress(DownloadInfo info, DownloadTotalInfo total);

	/** Listeners that show no pending list leave this out. */
	default void onPendingItems(Collection<CountryDownload> items) {
	}
}
