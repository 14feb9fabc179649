package pl.galnovex.common.download.exception;

/**
 * Checked failure of reading or preparing an update (server data, versions, files).
 */
public class DownloadException extends Exception {
  public DownloadException() {
  }

  public DownloadException(String message) {
    super(message);
  }

  public DownloadException(String message, Throwable cause) {
    super(message, cause);
  }

  public DownloadException(DownloadErrorMsg message) {
    super(message.toString());
  }
}
