/*
 * Builds a PropertyValuesHolder that moves an object property along a Path by passing a null
 * converter to PropertyValuesHolder.ofObject.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimation {

   public static class Factory {

      public static <V> PropertyValuesHolder create(Property<?, V> property, Path path) {
         return PropertyValuesHolder.ofObject(property, null, path);
      }
   }

   /**
    * Restricts the property to PointF, so the path's points go to it without conversion.
    */
   public static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
      return Factory.create(property, path);
   }

}
