/*
 * Holds three string fields read through getters; the protected constructor passes null, false or
 * 0 for every superclass argument, and PARAMS is one shared Params instance built through the
 * marker constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaInfo extends Spp {
   public String primary;
   public String secondary;
   public String tertiary;
   public static final MediaInfo.Params PARAMS = new MediaInfo.Params((DefaultConstructorMarker)null);

   public final String getSecondary() {
      return this.secondary;
   }

   public final String getPrimary() {
      return this.primary;
   }

   public final String getTertiary() {
      return this.tertiary;
   }

   protected MediaInfo() {
      super((Bundle)null, (String)null, (Bundle)null, false, false, (Set)null, 0);
   }

   public static final class Params {
      public Params(DefaultConstructorMarker marker) {
      }
   }
}
