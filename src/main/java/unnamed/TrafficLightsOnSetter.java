package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Wraps FSettings.setTrafficLightsEnabled; apply forwards its flag unchanged, and EngineSettingsChannel
 * passes true. invoke throws on a null argument.
 */
public final class TrafficLightsOnSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final TrafficLightsOnSetter INSTANCE = new TrafficLightsOnSetter();

   public TrafficLightsOnSetter() {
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
