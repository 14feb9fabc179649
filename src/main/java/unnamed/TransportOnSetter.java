package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps FSettings.setTransportEnabled as a one-argument function; EngineSettingsChannel passes true.
 * invoke throws on null or non-Boolean.
 */
public final class TransportOnSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final TransportOnSetter INSTANCE = new TransportOnSetter();

   public TransportOnSetter() {
      super(1, FSettings.class, "setTransportEnabled", "setTransportEnabled(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setTransportEnabled(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
