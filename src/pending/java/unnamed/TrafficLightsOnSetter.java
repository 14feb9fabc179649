package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;

/**
 * Wraps FSettings.setTrafficLights; apply forwards its flag unchanged, and EngineSettingsChannel
 * passes true. invoke throws on a null argument.
 */
public final class TrafficLightsOnSetter extends FunctionReference implements Transformer4 {
   public static final TrafficLightsOnSetter INSTANCE = new TrafficLightsOnSetter();

   public TrafficLightsOnSetter() {
      super(1, FSettings.class, "setTrafficLights", "setTrafficLights(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setTrafficLights(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
