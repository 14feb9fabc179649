/*
 * Singleton that forwards the first maneuver of the latest NavigationInfo to a single listener on
 * the Android main thread. setNavigationInfo stores the info and, when a first maneuver exists,
 * posts notifyManeuver to a Handler created lazily on the main looper. The listener starts as
 * Listener.NO_OP, so a post with no listener registered does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.map.navigation.model.ManeuverInfo;
import pl.galnovex.common.util.PrefKeys;

public class ManeuverNotifier {

    public static ManeuverNotifier instance;

    public Listener listener = Listener.NO_OP;
    public NavigationInfo navigationInfo;
    public Handler handler;

    public static ManeuverNotifier getInstance(){
        if (instance != null){
            return instance;
        }
        // The re-check under the lock stops a thread that waited there from making a second
        // instance.
        synchronized (ManeuverNotifier.class) {
            if (instance == null) {
                instance = new ManeuverNotifier();
            }
        }
        return instance;
    }

    public void setNavigationInfo(NavigationInfo navigationInfo) {
        this.navigationInfo = navigationInfo;
        // A post happens only when a first maneuver is present. Setting null or an incomplete info just
        // stores it.
        if (this.navigationInfo != null &&
                this.navigationInfo.getManeuversInfo() != null &&
                this.navigationInfo.getManeuversInfo().getFirstManeuverInfo() != null) {
            if (handler == null){
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(this::notifyManeuver);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reads navigationInfo when the posted task runs, not when it was posted, so two quick sets
     * both deliver the later info.
     */
    public final void notifyManeuver(){
        listener.onManeuverChanged(this.navigationInfo.getManeuversInfo().getFirstManeuverInfo());
    }

    public interface Listener {
        String TAG = PrefKeys.classTag(Listener.class);

        void onManeuverChanged(ManeuverInfo maneuverInfo);

        Listener NO_OP = value -> {};
    }
}
