/*
 * Base class for main-thread coroutine dispatchers. toString gives Dispatchers.Main for the
 * installed main dispatcher and Dispatchers.Main.immediate for its immediate form. Any other
 * instance shows its class name and hex identity.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainCoroutineDispatcher extends CoroutineDispatcher {
   @Override
   public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
      // Checks that parallelism is positive, then hands this dispatcher and the name to withName.
      ConcurrencyChecks.requirePositiveParallelism(parallelism);
      return ConcurrencyChecks.withName(this, name);
   }

   public abstract MainCoroutineDispatcher getImmediate();

   public final String describeMain() {
      MainCoroutineDispatcher mainDispatcher = MainDispatchers.getMain();
      if(this == mainDispatcher) {
         return "Dispatchers.Main";
      } else {
         MainCoroutineDispatcher immediate;
         try {
            immediate = mainDispatcher.getImmediate();
         } catch (UnsupportedOperationException e) {
            immediate = null;
         }

         // Returns null when this is neither dispatcher, so toString falls back to the identity
         // form.
         return this == immediate?"Dispatchers.Main.immediate":null;
      }
   }

   @Override
   public String toString() {
      String description = this.describeMain();
      return description != null?description: ObjectDescriber.getClassName(this) + '@' + ObjectDescriber.getHexIdentity(this);
   }
}
