package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;

/**
 * Wraps FSettings.setPoi; the flag is not fixed here, and EngineSettingsChannel passes true. Null
 * throws.
 */
public final class PoiOnSetter extends FunctionReference implements Transformer4 {
   public static final PoiOnSetter INSTANCE = new PoiOnSetter();

   public PoiOnSetter() {
      super(1, FSettings.class, "setPoi", "setPoi(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setPoi(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
