package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

/**
 * Keeps the exceptions seen so far and the number of remaining inputs. The fields are updated
 * through field updaters, or through synchronized methods when the updaters cannot be created.
 */
public abstract class FutureExceptionTracker<OutputT> extends FutureBase.Base<OutputT> {
  public static final ClassLogger logger = new ClassLogger(FutureExceptionTracker.class);
  /**
   * Chosen once in the static block: AtomicHelper when the field updaters can be made, otherwise
   * SynchronizedHelper.
   */
  public static final SafeAtomicHelper helper;

  /**
   * Created lazily by getOrCreateSeenExceptions; null until then and again after
   * clearSeenExceptions.
   */
  public volatile Set<Throwable> seenExceptions = null;

  /**
   * Must stay a volatile int with this name: the static block finds it by string for the updater.
   */
  public volatile int nBw;

  /** Updates the mutable fields of {@link FutureExceptionTracker}. */
  public abstract static class SafeAtomicHelper {
    public abstract void compareAndSetSeen(FutureExceptionTracker<?> future, Set<Throwable> expect, Set<Throwable> update);

    public abstract int decrementRemaining(FutureExceptionTracker<?> future);
  }

  /** {@link SafeAtomicHelper} based on {@link java.util.concurrent.atomic.AtomicReferenceFieldUpdater}. */
  public static final class AtomicHelper extends SafeAtomicHelper {
    public final AtomicReferenceFieldUpdater<? super FutureExceptionTracker<?>, ? super Set<Throwable>> setUpdater;
    public final AtomicIntegerFieldUpdater<? super FutureExceptionTracker<?>> countUpdater;

    public AtomicHelper(AtomicReferenceFieldUpdater<? super FutureExceptionTracker<?>, ? super Set<Throwable>> setUpdater,
        AtomicIntegerFieldUpdater<? super FutureExceptionTracker<?>> countUpdater) {
      this.setUpdater = setUpdater;
      this.countUpdater = countUpdater;
    }

    @Override
    public void compareAndSetSeen(FutureExceptionTracker<?> future, Set<Throwable> expect, Set<Throwable> update) {
      // The result is ignored; callers reread the field to get whichever set won.
      setUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public int decrementRemaining(FutureExceptionTracker<?> future) {
      return countUpdater.decrementAndGet(future);
    }
  }

  /** {@link SafeAtomicHelper} based on synchronized methods. */
  public static final class SynchronizedHelper extends SafeAtomicHelper {
    @Override
    public void compareAndSetSeen(FutureExceptionTracker<?> future, Set<Throwable> expect, Set<Throwable> update) {
      synchronized (future) {
        // Reference comparison, matching what the field updater's compareAndSet does.
        if (future.seenExceptions == expect) {
          future.seenExceptions = update;
        }
      }
    }

    @Override
    public int decrementRemaining(FutureExceptionTracker<?> future) {
      synchronized (future) {
        // Locking on the future keeps the decrement atomic without field updaters.
        return --future.nBw;
      }
    }
  }

  public FutureExceptionTracker(int remainingFutures) {
    this.nBw = remainingFutures;
  }

  /**
   * Returns the count left after this decrement.
   */
  public final int decrementAndGetRemaining() {
    return helper.decrementRemaining(this);
  }

  public final void clearSeenExceptions() {
    // The next getOrCreateSeenExceptions call rebuilds the set through addSeenExceptions.
    seenExceptions = null;
  }

  public final Set<Throwable> getOrCreateSeenExceptions() {
    Set<Throwable> seenExceptionsLocal = seenExceptions;
    if (seenExceptionsLocal == null) {
      // Not created yet: build a new set, fill it and try to install it.
      seenExceptionsLocal = com.google.common.collect.Sets.newConcurrentHashSet();
      addSeenExceptions(seenExceptionsLocal);
      // Succeeds only while the field is still null.
      helper.compareAndSetSeen(this, null, seenExceptionsLocal);
      // Another thread may have installed its set first, so use the set that was stored.
      seenExceptionsLocal = Objects.<Set<Throwable>>requireNonNull(seenExceptions);
    }
    return seenExceptionsLocal;
  }

  /** Populates {@code seen} with the exceptions that have been seen by this instance so far. */
  public abstract void addSeenExceptions(Set<Throwable> seen);

  static {
    Throwable thrownAtomicReferenceFieldUpdaterFailure = null;
    SafeAtomicHelper helperLocal;
    try {
      AtomicReferenceFieldUpdater<FutureExceptionTracker<?>, Set<Throwable>> seenExceptionsUpdater;
      AtomicIntegerFieldUpdater<FutureExceptionTracker<?>> remainingCountUpdater;
      // Raw Class casts are needed because a generic class literal cannot be written.
      seenExceptionsUpdater = AtomicReferenceFieldUpdater.newUpdater((Class) FutureExceptionTracker.class, (Class) Set.class, "seenExceptions");
      // Throws if the field is missing, not volatile or not int, which sends setup to the
      // fallback.
      remainingCountUpdater = AtomicIntegerFieldUpdater.newUpdater((Class) FutureExceptionTracker.class, "nBw");
      helperLocal = new AtomicHelper(seenExceptionsUpdater, remainingCountUpdater);
    } catch (Throwable atomicReferenceFieldUpdaterFailure) {
      // Fall back to synchronized updates when the field updaters cannot be created.
      thrownAtomicReferenceFieldUpdaterFailure = atomicReferenceFieldUpdaterFailure;
      helperLocal = new SynchronizedHelper();
    }
    helper = helperLocal;

    // Log only after the helper has been set.
    if (thrownAtomicReferenceFieldUpdaterFailure != null) {
      logger.get().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownAtomicReferenceFieldUpdaterFailure);
    }
  }
}
