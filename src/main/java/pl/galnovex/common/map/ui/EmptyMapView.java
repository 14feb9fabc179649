/*
 * A do-nothing MapViewHost for places where no real map is drawn: every callback, attach and
 * lifecycle method ignores its input, invalidate skips the normal View redraw request, and the
 * getters return fields that are never assigned here.
 */
package pl.galnovex.common.map.ui;

import android.content.Context;
import android.view.View;

import pl.galnovex.common.map.multitouch.MapController;

import unnamed.MapViewHost;
import unnamed.RenderingListener;
import unnamed.NavigationCallback2;
import unnamed.MapData;

public final class EmptyMapView extends View implements MapViewHost {

    /**
     * The Void-typed field can only ever hold null, and controller is never set.
     */
    public Void mapActivity;
    public MapController controller;

    public EmptyMapView(Context context) {
        super(context);
    }


    @Override
    public void setCallbacks(MapData mapData, RenderingListener listener) {
    }

    @Override
    public void release3() {

    }

    @Override
    public void attach(MapActivity mapActivity) {

    }

    // always null: this view is never bound to an activity
    public MapActivity getMapActivity() {
        // Void and MapActivity are unrelated classes, so the cast has to pass through Object to
        // compile; the result is null because the Void field can only hold null.
        return (MapActivity) (Object) getMapActivityValue();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void setListener(NavigationCallback2 listener) {

    }

    @Override
    public MapController getController() {
        return controller;
    }

    public Void getMapActivityValue() {
        return mapActivity;
    }

    @Override
    public void invalidate() {
    }
}
