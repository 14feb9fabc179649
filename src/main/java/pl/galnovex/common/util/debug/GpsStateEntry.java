package pl.galnovex.common.util.debug;

import java.io.Serializable;

/**
 * One record of a GPS trace: its type (0 location, 1 GPS status, 2 NMEA sentence), the
 * serialized payload, when it was taken and, for locations, whether it came from the fused
 * provider.
 */
public class GpsStateEntry implements Serializable {

    public int type;
    public byte[] raw;
    public long timeStamp;
    public boolean isFromFused;

    @Override
    public String toString() {
        return "GpsStateEntry[type=" + type + ", timeStamp=" + timeStamp + ", isFromFused=" + isFromFused
                + ", size=" + (raw == null ? 0 : raw.length) + "]";
    }
}
