/*
 * Lets the map's building layer be switched through the generic one-argument function interface,
 * forwarding the boolean to native settings and returning Unit.
 */
package unnamed;

import pl.galnovex.common.flutter.jni.FSettings;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps FSettings.setBuildingsEnabled as a one-argument function; EngineSettingsChannel passes true.
 * invoke throws on null.
 */
public final class BuildingsOnSetter extends FunctionReferenceImpl implements Transformer4 {
   public static final BuildingsOnSetter INSTANCE = new BuildingsOnSetter();

   public BuildingsOnSetter() {
      super(1, FSettings.class, "setBuildingsEnabled", "setBuildingsEnabled(Z)V", 0);
   }

   public final void apply(boolean enabled) {
      FSettings.setBuildingsEnabled(enabled);
   }

   @Override
   public Object invoke(Object value) {
      // The cast is the only check on the argument, so anything other than a Boolean makes it
      // throw.
      this.apply(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }
}
