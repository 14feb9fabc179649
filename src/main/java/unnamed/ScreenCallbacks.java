package unnamed;

import pl.galnovex.common.jni.poi.InitPOIMainWindowConfig;

/**
 * The POI search screen as its start tasks (PoiInitializer, PoiSearchTask) report to it.
 */
public interface ScreenCallbacks {
    void onInitConfig(InitPOIMainWindowConfig config);

    void setAfterInitResult(boolean afterInitResult);
}
