/*
 * Ends app startup. handleResult posts an AutoMapaJob event, marks the global startup state ready,
 * shows and refreshes the loading-visibility state, switches to the map or the error view, and
 * runs the cancel use case last. reset selectively undoes the ready flag and the visibility.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class StartupController {
    public static final String TAG = LogUtils2.tagFor(StartupController.class);
    public final LoadingVisibilityStore mapState;
    public final ChangeMapViewModeUseCase navigator;
    public final CancelPointOptionsBarUseCase callback;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StartupController(LoadingVisibilityStore mapState,
                ChangeMapViewModeUseCase navigator,
                CancelPointOptionsBarUseCase callback) {
        this.mapState = mapState;
        this.navigator = navigator;
        this.callback = callback;
    }

    public void handleResult(boolean z)
    {
        EventBus2.getDefault().post(new AutoMapaJob(true, false, true));
        AppStartupState.getInstance().setReady(true);
        // Visibility is switched on before refresh, so the refresh sees the visible state.
        this.mapState.setVisible(true);
        this.mapState.refresh();
        // true leads to the map view and false to the error view. Both branches still reach the
        // callback below.
        if(z) {
            this.navigator.showMapView();
        } else {
            this.navigator.showErrorView();
        }

        // The callback runs only after the view has been chosen.
        this.callback.execute();
    }

    /**
     * Undoes handleResult before the start runs again (the splash in install mode): clearReady
     * drops the ready flag, hideMap hides the map state.
     */
    public void reset(boolean clearReady, boolean hideMap)
    {
        if(clearReady) {
            AppStartupState.getInstance().setReady(false);
        }
        if(hideMap) {
            this.mapState.setVisible(false);
        }
    }
}
