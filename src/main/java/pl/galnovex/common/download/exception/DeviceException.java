/*
 * IOException subtype whose presence on a download state is detected by
 * DownloadState.hasDeviceException.
 */
package pl.galnovex.common.download.exception;

import java.io.IOException;

public final class DeviceException extends IOException {
  public DeviceException(String errorMessage) {
    super(errorMessage);
  }
}
