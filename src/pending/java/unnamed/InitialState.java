/*
 * A map state whose execute step does nothing. Cancelling it stops the activity component during
 * an active online session, resets the state controller when the feature flag is on, and then
 * calls refreshOnlineState only if Play Services are available.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

public class InitialState extends MapState {
  public static final String TAG = LogUtils2.tagFor(InitialState.class);

  public InitialState(ActivityContext ctx)
  {
    super(ctx);
  }

  @Override
  public void execute() {
    /*
       No execution required.
    */
  }

  @Override
  public void cancel() {
    if (AppBase.isOnlineVersion() && AppBase.getAppComponent().onlineSession().isActive()) {
      BaseAppCompatActivity activity = callback.getActivity();
      // Both the activity and its component are checked, so a missing activity or component skips
      // the stop.
      if (activity != null && activity.getComponent() != null) {
        activity.getComponent().stop();
      }
    }

    if (FeatureFlags.enabled && AppBase.getAppComponent() != null) {
      AppBase.getAppComponent().stateController().reset();
    }

    if (!PlayServices.isPlayServicesAvailable()) {
      return;
    }

    refreshOnlineState();
  }

  public final void refreshOnlineState() {
  }
}
