/*
 * Callback contract for a download: start, finish, success with the downloaded files, or an error
 * id.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapper;

public interface DownloadListener {

    void onStart2();

    void onFinish();

    void onSuccess(List<DownloadItemWrapper> downloadedFiles);

    void onError(String errorId);
}
