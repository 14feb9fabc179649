package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The data error exception.
 */
public final class DataErrorType extends gIl  {

   public static final Marker DEFAULT = new Marker(null);

   public DataErrorType() {
      // Type string handed to the gIl base.
      super("androidx.credentials.TYPE_DATA_ERROR");
   }

   public static final class Marker {
      public Marker(){}

      /**
       * The DefaultConstructorMarker argument is ignored and only selects this overload.
       */
      public Marker(final DefaultConstructorMarker marker) {
         this();
      }
   }
}
