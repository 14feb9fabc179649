package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps FSettings.setTrafficLightsEnabled; apply forwards its flag unchanged, and EngineSettingsChannel
 * passes false. invoke throws on a null argument.
 */
public final class TrafficLightsOffSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final TrafficLightsOffSetter INSTANCE = new TrafficLightsOffSetter();

   public TrafficLightsOffSetter() {
      super(1, FSettings.class, "setTrafficLightsEnabled", "setTrafficLightsEnabled(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setTrafficLightsEnabled(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
