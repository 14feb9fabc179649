package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;

/**
 * Same target as BuildingsOnSetter, FSettings.setBuildings; the caller supplies the flag and
 * passes false. Null throws on unboxing.
 */
public final class BuildingsOffSetter extends FunctionReference implements Transformer4 {
   public static final BuildingsOffSetter INSTANCE = new BuildingsOffSetter();

   public BuildingsOffSetter() {
      super(1, FSettings.class, "setBuildings", "setBuildings(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setBuildings(enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
