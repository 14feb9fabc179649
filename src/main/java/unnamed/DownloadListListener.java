package unnamed;

import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapper;

/**
 * Told the update server's download list once ConfigurationTask has it.
 */
public interface DownloadListListener {

    void onDownloadItemsReceived(List<DownloadItemWrapper> items);
}
