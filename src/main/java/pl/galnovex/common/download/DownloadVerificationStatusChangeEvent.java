/*
 * Event that reports a zip file entering the VERIFICATION status.
 */
package pl.galnovex.common.download;

import java.io.File;

import pl.galnovex.common.download.model.DownloadInfo;

public class DownloadVerificationStatusChangeEvent
        extends DownloadStatusChangeEvent
{

    public DownloadVerificationStatusChangeEvent(File zipFile)
    {
        // createInfo is static because the DownloadInfo must exist before the super constructor
        // runs, and instance methods cannot be called at that point.
        super(createInfo(zipFile));
    }

    public static DownloadInfo createInfo(File zipFile)
    {
        // A new DownloadInfo is created for each event; only its status and file are set.
        DownloadInfo info = new DownloadInfo();
        info.setStatus(DownloadState.VERIFICATION);
        info.setFile(zipFile);

        return info;
    }
}
