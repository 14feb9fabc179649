/*
 * Event whose source is the DownloadInfo that changed; listeners get it by casting getSource().
 */
package pl.galnovex.common.download;

import java.util.EventObject;

import pl.galnovex.common.download.model.DownloadInfo;

public class DownloadStatusChangeEvent
        extends EventObject
{
    public DownloadStatusChangeEvent(DownloadInfo source)
    {
        super(source);
    }
}
