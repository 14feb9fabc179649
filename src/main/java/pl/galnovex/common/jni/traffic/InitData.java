/*
 * Mutable holder of a client id, starting at 0, and a status value.
 */
package pl.galnovex.common.jni.traffic;

public class InitData
{
    public long clientId = 0;
    public long status;

    public String toString()
    {
        return getClass().getSimpleName() + "[clientId=" + clientId + " status=0]";
    }
}
