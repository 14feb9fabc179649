/*
 * Download task statuses with predicates that group them. The exception and additionMessage fields
 * belong to shared enum instances, so a value set on one constant is seen by every user of that
 * constant.
 */
package pl.galnovex.common.download;

import pl.galnovex.common.download.exception.DeviceException;

public enum DownloadTaskStatus
{
    VERIFICATION {},
    IDLE {},
    CONNECTING {},
    DOWNLOADING {},
    PAUSED {},
    CANCELED {},
    DELAY {},
    ERROR {},
    ERROR_SEND_EMAIL_TO_SUPPORT {},
    COMPLETE {};

    public Exception exception;
    private String additionMessage;

    public boolean isIdle()
    {
        return this == IDLE;
    }

    public boolean isInterrupted()
    {
        // CANCELED, PAUSED and both error states count as interrupted. VERIFICATION, IDLE, DELAY
        // and COMPLETE do not.
        return this == CANCELED || this == PAUSED || isError();
    }

    public void setAdditionMessage(final String additionMessage)
    {
        this.additionMessage = additionMessage;
    }

    public boolean isError()
    {
        return this == ERROR || this == ERROR_SEND_EMAIL_TO_SUPPORT;
    }

    public boolean isComplete()
    {
        return this == COMPLETE;
    }

    public boolean isInProgress()
    {
        return this == CONNECTING || this == DOWNLOADING;
    }

    public boolean isDeviceError()
    {
        // True only when a DeviceException, or a subclass of it, is stored; a null exception gives
        // false.
        if (exception != null && (exception instanceof DeviceException))
        {
            return true;
        }
        return false;
    }

    public boolean isDelayed()
    {
        return this == DELAY;
    }

    public String getAdditionMessage()
    {
        return additionMessage;
    }
}
