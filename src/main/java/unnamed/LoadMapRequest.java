package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.conf.LoadMapConfiguration;

/**
 * Loads the maps with the given configuration on the engine's thread; the engine's answer is the
 * task's result. The request also says whether a load error and the load progress are to be shown.
 */
public class LoadMapRequest extends AbstractNativeTask {
    public final LoadMapConfiguration configuration;
    public final boolean showError;
    public final boolean showProgress;
    public LoadError loadError;

    public LoadMapRequest(LoadMapConfiguration configuration, boolean showError, boolean showProgress) {
        this.configuration = configuration;
        this.showError = showError;
        this.showProgress = showProgress;
    }

    @Override
    public void runInNativeThread() {
        loadError = GpsStateAwareApplication.getAutoMapa().loadMap(configuration, System.currentTimeMillis());
    }

    @Override
    public Object getResult() {
        return loadError;
    }
}
