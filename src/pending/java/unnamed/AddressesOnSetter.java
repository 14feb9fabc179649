package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;

/**
 * Wraps FSettings.setAddresses; the flag comes from the caller, and EngineSettingsChannel passes
 * true. Null throws.
 */
public final class AddressesOnSetter extends FunctionReference implements Transformer4 {
   public static final AddressesOnSetter INSTANCE = new AddressesOnSetter();

   public AddressesOnSetter() {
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
