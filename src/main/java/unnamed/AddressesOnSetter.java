/*
 * Adapts the native address-label toggle to a one-argument function object, so a caller holding
 * only a Transformer4 can switch it and get Unit back.
 */
package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps FSettings.setAddressesEnabled; the flag comes from the caller, and EngineSettingsChannel passes
 * true. Null throws.
 */
public final class AddressesOnSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final AddressesOnSetter INSTANCE = new AddressesOnSetter();

   public AddressesOnSetter() {
      // Arity 1 and the JVM signature "(Z)V" describe the referenced static method: one boolean
      // parameter, no return value.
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
