/*
 * Turns a suspending producer block into an Iterator, or into an Iterable that makes a fresh
 * Iterator each time. Each iterator serves as both the block's receiver and its continuation, so
 * values the block yields come out through that iterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;

public class SequenceBuildersKt {
  public static final <T> Iterator<T> sequenceIterator(final BiCallback<? super IterableCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
    Intrinsics.checkNotNullParameter(block, "block");
    final SequenceBuilderIterator<T> sequenceBuilderIterator = new SequenceBuilderIterator<>();
    // The coroutine is created but not started here, so the block does not run until the iterator
    // resumes it.
    sequenceBuilderIterator.setNextStep(IntrinsicsKt.createCoroutineUnintercepted(block, sequenceBuilderIterator, sequenceBuilderIterator));
    return (Iterator<T>) sequenceBuilderIterator;
  }

  public static <T> ObjectIterable<T> asIterable(final BiCallback<? super IterableCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
    Intrinsics.checkNotNullParameter(block, "block");
    return new ObjectIterable<T>() {
      @Override
      public Iterator<T> iterator() {
        // Each call starts a new run of the block, so iterating twice runs the producer twice.
        return SequenceBuildersKt.sequenceIterator(block);
      }
    };
  }
}
