package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Wraps FSettings.setAddressesEnabled; the flag comes from the caller, and EngineSettingsChannel passes
 * false. Null throws on unboxing.
 */
public final class AddressesOffSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final AddressesOffSetter INSTANCE = new AddressesOffSetter();

   public AddressesOffSetter() {
      super(1, FSettings.class, "setAddressesEnabled", "setAddressesEnabled(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setAddressesEnabled(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
