/*
 * On execute, passes PreferenceFlags' isVoiceEnabled value to AmSettings.mapShowTrafficLights.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class TrafficLightsAction extends Command {
   @Override
   public void execute() {
      AmSettings.mapShowTrafficLights(PreferenceFlags.INSTANCE.isVoiceEnabled());
   }
}
