package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Same target as TransportOnSetter, FSettings.setTransportEnabled; the caller supplies the flag and
 * passes false. Null throws on unboxing.
 */
public final class TransportOffSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final TransportOffSetter INSTANCE = new TransportOffSetter();

   public TransportOffSetter() {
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
