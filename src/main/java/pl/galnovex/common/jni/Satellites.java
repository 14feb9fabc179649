package pl.galnovex.common.jni;

/**
 * Satellite counts the engine reports with the GPS state, and the code of its GPS status message.
 */
public class Satellites {

    public final int allSatellites;
    public final int visibleUnusedSatellites;
    public final int usedSatellites;
    public final int signalStrength;
    public final String msgCode;

    public Satellites(int allSatellites, int visibleUnusedSatellites, int usedSatellites, int signalStrength, String msgCode) {
        this.allSatellites = allSatellites;
        this.visibleUnusedSatellites = visibleUnusedSatellites;
        this.usedSatellites = usedSatellites;
        this.signalStrength = signalStrength;
        this.msgCode = msgCode;
    }
}
