package unnamed;

import androidx.camera.core.impl.KOw;
import androidx.camera.core.impl.cOc;
import androidx.camera.core.impl.yQi;

public class ProviderHolder {

   /**
    * One shared provider; its identifier is built once from a fresh Object and returned on every
    * call.
    */
   public static final cOc provider = new DefaultProvider();

   public static cOc getProvider() {
      return provider;
   }

   public static final class DefaultProvider implements cOc {
      public final ObjectIdentifier holder = ObjectIdentifier.create(new Object());

      @Override
      public ObjectIdentifier abstract__2() {
         return holder;
      }

      @Override
      public yQi const__2() {
         return KOw.nNb();
      }
   }
}
