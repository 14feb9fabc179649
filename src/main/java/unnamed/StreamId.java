/*
 * Wraps a stream number in an immutable value object whose equality, hash and text all come from
 * that number. The instance methods delegate to static helpers that take the raw int. Code holding
 * only the number can therefore get the same results without allocating. For example, describe(3)
 * and new StreamId(3).toString() both give "Stream-3".
 */
package unnamed;

public final class StreamId {
   public final int streamNumber;

   public StreamId(int streamNumber) {
      this.streamNumber = streamNumber;
   }

   public static String describe(int streamNumber) {
      return "Stream-" + streamNumber;
   }

   public static final boolean sameStream(int first, int second) {
      return first == second;
   }

   public static final StreamId of(int streamNumber) {
      return new StreamId(streamNumber);
   }

   public static int raw(int streamNumber) {
      return streamNumber;
   }

   public static int hashOf(int streamNumber) {
      return Integer.hashCode(streamNumber);
   }

   /**
    * Only another StreamId can match, so a boxed Integer with the same value returns false.
    */
   public static boolean matches(int streamNumber, Object other) {
      if (!(other instanceof StreamId)) {
         return false;
      }
      return streamNumber == ((StreamId) other).getStreamNumber();
   }

   @Override
   public boolean equals(Object other) {
      return matches(this.streamNumber, other);
   }

   @Override
   public int hashCode() {
      return hashOf(this.streamNumber);
   }

   public final int getStreamNumber() {
      return streamNumber;
   }

   @Override
   public String toString() {
      return describe(this.streamNumber);
   }
}
