/*
 * Download event whose payload is created in VERIFICATION state carrying the given file; the
 * static builder runs before the superclass constructor receives the payload.
 */
package unnamed;

import java.io.File;

import pl.galnovex.common.download.DownloadState;

public class VerifiedDownloadRequest extends DownloadEvent {
    public VerifiedDownloadRequest(File file) {
        super(createRequest(file));
    }

    public static EventPayload createRequest(File file){
        EventPayload payload = new EventPayload();
        payload.setState(DownloadState.VERIFICATION);
        payload.setFile(file);
        return payload;
    }
}
