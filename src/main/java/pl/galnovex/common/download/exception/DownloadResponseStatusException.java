/*
 * Exception carrying a response status; its getMessage picks one of three texts depending on
 * whether the status is null and whether it has a description of its own.
 */
package pl.galnovex.common.download.exception;

import android.text.TextUtils;

import pl.galnovex.common.rpc.model.ResponseStatus;


public class DownloadResponseStatusException extends DownloadException {
  public ResponseStatus status;

  public DownloadResponseStatusException(ResponseStatus status) {
    this.status = status;
  }

  @Override
  public String getMessage() {
    if (status == null) {
      return TextUtils.isEmpty(super.getMessage()) ? "Unknown error" : "Unknown error: " + super.getMessage();
    }

    // A description equal to toString is treated as no real description, so the status itself is
    // formatted into the template instead.
    if (status.toString().equals(status.getDescription())) {
      StringBuilder builder = new StringBuilder();
      builder.append(String.format(DownloadErrorMsg.WRONG_RESPONSE_STATUS.toString(), status));
      if (!TextUtils.isEmpty(super.getMessage())) {
        builder.append(" ").append(super.getMessage());
      }
      return builder.toString();
    } else {
      return status.getDescription();
    }
  }
}
