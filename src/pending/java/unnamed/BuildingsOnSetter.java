package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;

/**
 * Wraps FSettings.setBuildings as a one-argument function; EngineSettingsChannel passes true.
 * invoke throws on null.
 */
public final class BuildingsOnSetter extends FunctionReference implements Transformer4 {
   public static final BuildingsOnSetter INSTANCE = new BuildingsOnSetter();

   public BuildingsOnSetter() {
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
