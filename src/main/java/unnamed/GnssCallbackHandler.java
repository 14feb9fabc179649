/*
 * Receives GNSS engine callbacks and forwards each event to a GpsStatusListener as a numeric event
 * code plus a GnssStatusWrapper. It can also submit the event to the ProbeSource's source for raw
 * recording. Listener and policy are held weakly, so once either is collected, events are silently
 * dropped. The last time-to-first-fix is kept in firstFix and attached to every later event.
 */
package unnamed;

import android.location.GnssStatus;

import java.lang.ref.WeakReference;

import pl.galnovex.common.location.services.data.GnssStatusWrapper;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;

public class GnssCallbackHandler extends GnssStatus.Callback {
    public WeakReference<GpsStatusListener> listenerRef;
    public WeakReference<ProbeSource> policyRef;
    /**
     * Stays 0 until onFirstFix runs, so events before the first fix carry 0.
     */
    public int firstFix;
    public String tag =  PrefKeys.objectTag(this);

    public GnssCallbackHandler(GpsStatusListener listener, ProbeSource policy) {
        this.listenerRef = new WeakReference<>(listener);
        this.policyRef = new WeakReference<>(policy);
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        this.firstFix = ttffMillis;
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        GpsStatusListener listener = this.listenerRef.get();
        ProbeSource policy = this.policyRef.get();
        // Events pass only while both referents are alive and policy.isReady() is false.
        if(listener != null && policy != null && !policy.isReady()) {
            GnssStatusWrapper data = new GnssStatusWrapper(status, this.firstFix);
            // Raw recording needs all three: the policy enabled, a non-null source and the debug
            // flag for saving raw GPS status.
            if(policy.isEnabled() && policy.getSource() != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                policy.getSource().submitGnssStatus(4, data, this.firstFix);
            }

            listener.onGpsStatusChanged2(4, data);
        }
    }

    @Override
    public void onStarted() {
        GpsStatusListener listener = this.listenerRef.get();
        ProbeSource policy = this.policyRef.get();
        if(listener != null && policy != null && !policy.isReady()) {
            // Start and stop carry an empty wrapper; only satellite updates, sent as code 4, wrap
            // the real GnssStatus.
            GnssStatusWrapper data = new GnssStatusWrapper();
            if(policy.isEnabled() && policy.getSource() != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                policy.getSource().submitGnssStatus(1, data, this.firstFix);
            }

            listener.onGpsStatusChanged2(1, data);
        }
    }

    @Override
    public void onStopped() {
        GpsStatusListener listener = this.listenerRef.get();
        ProbeSource policy = this.policyRef.get();
        if(listener != null && policy != null && !policy.isReady()) {
            GnssStatusWrapper data = new GnssStatusWrapper();
            if(policy.isEnabled() && policy.getSource() != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                policy.getSource().submitGnssStatus(2, data, this.firstFix);
            }

            listener.onGpsStatusChanged2(2, data);
        }
    }
}
