package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Wraps FSettings.setPoiEnabled; the flag is not fixed here, and EngineSettingsChannel passes true. Null
 * throws.
 */
public final class PoiOnSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final PoiOnSetter INSTANCE = new PoiOnSetter();

   public PoiOnSetter() {
      super(1, FSettings.class, "setPoiEnabled", "setPoiEnabled(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setPoiEnabled(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
