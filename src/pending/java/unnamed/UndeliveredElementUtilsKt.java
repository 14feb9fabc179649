/*
 * Each handler is invoked for its element, and any throwable is wrapped in an
 * UndeliveredElementException or added as suppressed to one passed in. callOnUndeliveredElement
 * starts with no earlier exception and passes any result to the coroutine exception handling for
 * the given context.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

// Runs undelivered-element handlers and reports the failures they throw.
public final class UndeliveredElementUtilsKt {
   public static final  <E> void callOnUndeliveredElement( final Transformer4<? super E, Unit> handler,  final E element,  final CoroutineContext context) {
      // Mask 2 resets previous to null, so a failure always gets a fresh exception here.
      final UndeliveredElementException exception = invokeUndeliveredHandler$default(handler, element, null, 2, null);
      if (exception != null) {
         CoroutineErrors.handleCoroutineException(context, exception);
      }

   }

   public static UndeliveredElementException invokeUndeliveredHandler$default(Transformer4 handler, Object element, UndeliveredElementException previous, int mask, Object marker) {
      if ((mask & 2) != 0) {
         previous = null;
      }

      return invokeUndeliveredHandler(handler, element, previous);
   }

   public static final  <E> UndeliveredElementException invokeUndeliveredHandler( Transformer4<? super E, Unit> handler,  final E element, UndeliveredElementException previous) {
      try {
         handler.invoke(element);
      } catch (Throwable failure) {
         // If previous already has this failure as its cause, a new exception replaces it instead
         // of suppressing the failure into itself.
         if (previous != null && previous.getCause() != failure) {
            ThrowableUtils2.addSuppressed(previous, failure);
         } else {
            previous = new UndeliveredElementException("Exception in undelivered element handler for " + element, failure);
         }

         return previous;
      }

      // When the handler does not throw, previous comes back unchanged, which is null when none
      // was given.
      return previous;
   }
}
