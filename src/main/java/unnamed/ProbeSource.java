/*
 * Declares readiness and enabled checks plus an accessor returning a GpsStateRecorder.
 */
package unnamed;

public interface ProbeSource {
    boolean isReady();
    boolean isEnabled();

    GpsStateRecorder getSource();
}
