/*
 * Carries a change of the map's 3D and auto-center flags as a task. The flags are set at
 * construction or later through setFlags. runInNativeThread then passes both to the application's
 * AutoMapa object, with a third argument of true, and refreshes the inherited currentMap so the
 * change shows. _applyStrategy only forwards to the inherited applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;

public class MapToggleTask2 extends SerializableTask {
    public static final String TAG = LogUtils2.tagFor(MapToggleTask2.class);
    public boolean autoCenter;
    public boolean enable3D;

    public MapToggleTask2(boolean enable3D, boolean autoCenter) {
        setFlags(enable3D, autoCenter);
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener renderingListener, DelayProvider delayProvider) {
        applyStrategy(actionContext, renderingListener, delayProvider);
    }

    public final void setFlags(boolean enable3D, boolean autoCenter) {
        this.enable3D = enable3D;
        this.autoCenter = autoCenter;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setMapFlags(this.enable3D, this.autoCenter, true);
        this.currentMap.refresh();
    }

    @Override
    public String toString() {
        // Only the 3D flag is reported; autoCenter is left out of the text.
        return super.toString() + ": enable 3D=" + this.enable3D;
    }
}
