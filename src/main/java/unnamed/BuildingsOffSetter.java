package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same target as BuildingsOnSetter, FSettings.setBuildingsEnabled; the caller supplies the flag and
 * passes false. Null throws on unboxing.
 */
public final class BuildingsOffSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final BuildingsOffSetter INSTANCE = new BuildingsOffSetter();

   public BuildingsOffSetter() {
      super(1, FSettings.class, "setBuildingsEnabled", "setBuildingsEnabled(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setBuildingsEnabled(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
