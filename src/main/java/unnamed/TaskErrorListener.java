package unnamed;

import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapper;

/**
 * Screen side of a download list load (LoadItemsTask): progress shown while it runs, then the
 * loaded items or the error text.
 */
public interface TaskErrorListener {

    void showProgress();

    void hideProgress();

    void onItemsLoaded(List<DownloadItemWrapper> items);

    void onError(String status);
}
