/*
 * Models the lifecycle of a single file download, with predicates that group the states for
 * display (active, stopped, error) and a title resource for each state. Each constant also carries
 * a mutable message and exception. Enum constants are singletons, so whatever one caller stores
 * on, say, ERROR is seen by every other holder of ERROR until it is overwritten.
 */
package pl.galnovex.common.download;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.exception.DeviceException;

public enum DownloadState {
  VERIFICATION,
  IDLE,
  CONNECTING,
  DOWNLOADING,
  PAUSED,
  CANCELED,
  DELAY,
  ERROR,
  ERROR_SEND_EMAIL_TO_SUPPORT,
  ERROR_DOWNLOAD_FILE_NOT_EXIST,
  COMPLETE;
  private String additionMessage;
  /**
   * Package-private; hasDeviceException only checks whether it is a DeviceException, and null
   * gives false.
   */
  Exception exception;

  public static DownloadState[] allStates() {
    return new DownloadState[]{
        VERIFICATION,
        IDLE,
        CONNECTING,
        DOWNLOADING,
        PAUSED,
        CANCELED,
        DELAY,
        ERROR,
        ERROR_SEND_EMAIL_TO_SUPPORT,
        ERROR_DOWNLOAD_FILE_NOT_EXIST,
        COMPLETE};
  }

  public boolean isIdle() {
    return this == IDLE;
  }

  public boolean hasDeviceException() {
    return exception instanceof DeviceException;
  }

  public boolean isComplete() {
    return this == COMPLETE;
  }

  /**
   * ERROR_DOWNLOAD_FILE_NOT_EXIST is not counted here, so for it isError, isStopped and isCritical
   * are all false, yet getTitleResId still returns the error title.
   */
  public boolean isError() {
    return this == ERROR || this == ERROR_SEND_EMAIL_TO_SUPPORT;
  }

  public boolean isDelay() {
    return this == DELAY;
  }

  public boolean isActive() {
    return this == CONNECTING || this == DOWNLOADING;
  }

  public boolean isStopped() {
    return this == CANCELED || this == PAUSED || isError();
  }

  public void setAdditionMessage(String additionMessage) {
    this.additionMessage = additionMessage;
  }

  public boolean hasMessage() {
    // Null and an empty string both count as no message.
    return !TextUtils.isEmpty(additionMessage);
  }

  public String getMessage() {
    return additionMessage;
  }

  /** Errors are shown even over a running download. */
  public boolean isCritical() {
    return isError();
  }

  /** The title of the file line on the download screen; 0 for none (DELAY shows the countdown). */
  public int getTitleResId() {
    // The default branch covers all three error states.
    switch (this) {
      case VERIFICATION: return R.string.am_download_stats_verification_file;
      case IDLE: return R.string.am_download_stats_idle_file;
      case CONNECTING: return R.string.am_download_stats_connecting_file;
      case DOWNLOADING: return R.string.am_download_stats_downloading_file;
      case PAUSED: return R.string.am_download_stats_pause_file;
      case CANCELED: return R.string.am_download_stats_cancel_file;
      case COMPLETE: return R.string.am_download_stats_saving_file;
      case DELAY: return 0;
      default: return R.string.am_download_stats_error_file;
    }
  }
}
