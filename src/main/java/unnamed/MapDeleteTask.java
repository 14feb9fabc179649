package unnamed;

import pl.galnovex.common.jni.Automapa;

/**
 * Carries out a MapDeleteRequest on the engine's thread: removes the country's downloaded map data.
 */
public class MapDeleteTask extends AbstractNativeTask {

    public final MapDeleteRequest request;

    public MapDeleteTask(MapDeleteRequest request) {
        this.request = request;
    }

    @Override
    public void runInNativeThread() {
        Automapa.removeCountryData(request.countryId);
    }
}
