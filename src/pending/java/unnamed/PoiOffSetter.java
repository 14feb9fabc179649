package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;

/**
 * Wraps FSettings.setPoi; the flag is not fixed here, and EngineSettingsChannel passes false. Null
 * throws.
 */
public final class PoiOffSetter extends FunctionReference implements Transformer4 {
   public static final PoiOffSetter INSTANCE = new PoiOffSetter();

   public PoiOffSetter() {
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
