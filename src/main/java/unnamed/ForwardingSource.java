package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ForwardingSource extends SpeedLimitSettingsView {
   /**
    * Adds nothing to SpeedLimitSettingsView and passes all three arguments unchanged.
    */
   public ForwardingSource(LifecycleOwner screen, MainRoadSpeedSetting setting, ThemeViewModel themeViewModel) {
        super(screen, setting, themeViewModel);
   }
}
