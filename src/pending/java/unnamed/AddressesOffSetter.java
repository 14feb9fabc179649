package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;

/**
 * Wraps FSettings.setAddresses; the flag comes from the caller, and EngineSettingsChannel passes
 * false. Null throws on unboxing.
 */
public final class AddressesOffSetter extends FunctionReference implements Transformer4 {
   public static final AddressesOffSetter INSTANCE = new AddressesOffSetter();

   public AddressesOffSetter() {
      super(1, FSettings.class, "setAddresses", "setAddresses(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setAddresses(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
