/*
 * Tracks a released flag. After setReleased(true), checkNotReleased throws IllegalStateException
 * until the flag is set back to false.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class Releasable2 {
   @NotNull
   public static final Releasable2 create() {
      Releasable2.Default verifier = new Releasable2.Default();
      return verifier;
   }

   public abstract void checkNotReleased();

   public abstract void setReleased(boolean released);

   public static class Default extends Releasable2 {
      /**
       * Volatile, so a release on one thread is seen by checks on another.
       */
      public volatile boolean released;

      public Default() {
      }

      @Override
      public void checkNotReleased() {
         if (this.released) {
            throw new IllegalStateException("Already released");
         }
      }

      @Override
      public void setReleased(boolean released) {
         this.released = released;
      }
   }
}
