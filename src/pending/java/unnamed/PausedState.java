/*
 * A map state whose execute does nothing and whose cancel runs only while a MapActivity exists.
 * cancel acts when isLastRunning is true. Without a car connection it posts
 * StartAsGpsPending(false), pauses tracking, clears map settings, disables the verification flag,
 * turns the delegate state off and sets the ring volume stream. With a connection it stops the
 * session's lifecycle timers. Separately, it marks the map screen as background when the app is
 * not in the foreground.
 */
package unnamed;

import android.media.AudioManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.map.ui.MapActivity;

public class PausedState extends MapState {

  public PausedState(ActivityContext callback) {
    super(callback);
  }

  @Override
  public void execute() {
  }

  @Override
  public void cancel() {
    final MapActivity mapActivity = callback.getActivity();
    if (mapActivity != null) {
      if (MapState.isLastRunning()) {
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if (!bridge.isConnected()) {
          EventBus2.getInstance().post(new StartAsGpsPending(false));
          pauseTracking();
          MapSettingsHolder.getSettings().clear();
          AppBase.SetAmtLicenceVerificationMapTopEnabled(false);
          mapActivity.setDelegateState(false);
          mapActivity.setVolumeControlStream(AudioManager.STREAM_RING);
        }

        // Checked again rather than with else, so this runs only while the service reports a
        // connection.
        if (bridge.isConnected()) {
          AutoMapaCarAppSession session = bridge.getSession();
          if (session != null) {
            session.stopLifecycleTimers();
          }
        }
      }

      // Checked whether or not isLastRunning held above.
      if (mapActivity.getMapScreen() != null && !AutoMapaCarAppService.Companion.isAppForeground()) {
        mapActivity.getMapScreen().setState("BACKGROUND_STATE");
      }
    }
  }
}
