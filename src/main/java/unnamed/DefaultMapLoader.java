package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.conf.LoadMapConfigurationBuilder;

/**
 * Runs the map load as a LoadMapRequest on the engine's thread, waits for it and publishes each
 * result to the LoadMapRepository. A map that is already loaded is loaded again only when forced.
 */
public class DefaultMapLoader implements MapLoader {

    private final LoadMapRepository loadMapRepository;
    private final AnalyticsWrapper analyticsWrapper;
    private final LicenseManagerWrapper subscriptionClient;
    private LoadMapRequest pendingRequest;
    private Future<?> pendingLoad;
    private LoadError lastError;

    public DefaultMapLoader(LoadMapRepository loadMapRepository, AnalyticsWrapper analyticsWrapper,
            LicenseManagerWrapper subscriptionClient) {
        this.loadMapRepository = loadMapRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.subscriptionClient = subscriptionClient;
    }

    @Override
    public LoadError loadMap(boolean showError, boolean showProgress, boolean forceReload) {
        LoadError result;
        if (!forceReload && GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            result = LoadError.NO_ERROR;
        } else {
            final LoadMapRequest request = new LoadMapRequest(
                    new LoadMapConfigurationBuilder().buildLoadMapConfiguration(), showError, showProgress);
            final Future<?> load;
            synchronized (this) {
                pendingRequest = request;
                load = pendingLoad = EventBus2.getInstance().post(request);
            }
            try {
                load.get();
                result = request.loadError;
            } catch (InterruptedException | ExecutionException e) {
                result = LoadError.CANT_ACCESS_MAP_DATA;
            }
        }
        lastError = result;
        AppBase.mapLoadedAtomic.set(result == LoadError.NO_ERROR);
        loadMapRepository.setLoadError(result);
        return result;
    }

    /** Waits for the running load (starting one when there is none and forceStart is set); true if the map loaded. */
    @Override
    public boolean awaitLoad(boolean forceStart) throws InterruptedException, ExecutionException {
        final Future<?> load;
        final LoadMapRequest request;
        synchronized (this) {
            load = pendingLoad;
            request = pendingRequest;
        }
        if (load != null) {
            load.get();
            return request.loadError == LoadError.NO_ERROR;
        } else if (forceStart) {
            return loadMap(true, true, false) == LoadError.NO_ERROR;
        }
        return lastError == LoadError.NO_ERROR;
    }
}
