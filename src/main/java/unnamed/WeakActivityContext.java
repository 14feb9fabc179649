/*
 * Holds a MapActivity and a Context through weak references, so keeping this object does not keep
 * either alive. Each getter returns null once its referent is collected, and the no-argument
 * constructor starts with both references empty.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

import pl.galnovex.common.map.ui.MapActivity;

public class WeakActivityContext {

    public WeakReference<MapActivity> activityRef;
    public WeakReference<Context> contextRef;

    public WeakActivityContext(MapActivity activity, Context context) {
        activityRef = new WeakReference<>(activity);
        contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        return contextRef.get();
    }

    public MapActivity getActivity() {
        return activityRef.get();
    }

    public WeakActivityContext() {
        activityRef = new WeakReference<>(null);
        contextRef = new WeakReference<>(null);
    }
}
