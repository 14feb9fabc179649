/*
 * Serializable result pairing a country-supported flag with an error code, exposed only through
 * getters.
 */
package pl.galnovex.common.jni.traffic;

import java.io.Serializable;

public class InstantObtainInitResult implements Serializable
{
    private boolean countrySupported;
    private int errorCode;

    public InstantObtainInitResult(boolean countrySupported, int errorCode)
    {
        this.countrySupported = countrySupported;
        this.errorCode = errorCode;
    }

    /**
     * Leaves the flag false and the error code 0, the Java field defaults.
     */
    public InstantObtainInitResult()
    {
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public boolean isCountrySupported()
    {
        return countrySupported;
    }
}
