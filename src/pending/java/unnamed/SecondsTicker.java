/*
 * Holds a running flag and a stream of tick events backed by a BehaviorSubject seeded with
 * TickEvent.tick(), so a new observer immediately gets the latest event. start sets the flag,
 * disposes any earlier timer subscription and subscribes to a one-second timer, so at most one
 * timer subscription is live; stop only clears the flag. The timer's value is discarded, and
 * events reach observers only through emit.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecondsTicker implements ApplicationNavigationRepository {
   public Observable<Long> tickObservable;
   public final BehaviorSubject<TickEvent> stateSubject;
   public boolean running;
   public Disposable timerSubscription;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public SecondsTicker(SchedulersProvider appSchedulers) {
      super();
      Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
      BehaviorSubject<TickEvent> subject = BehaviorSubject.createDefault(TickEvent.Companion.tick());
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.stateSubject = subject;
      // Single tick after one second; disposing the subscription clears the running flag
      this.tickObservable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(appSchedulers.getSecondaryProvider())
            .observeOn(appSchedulers.getSecondaryProvider())
            .take(1L)
            .doOnDispose(() -> {
               this.running = false;
            });
   }

   @Override
   public Observable<TickEvent> observeState() {
      // hide() returns a view that cannot be cast back to the subject, so observers cannot push
      // events themselves.
      Observable<TickEvent> hidden = this.stateSubject.hide();
      Intrinsics.checkNotNullExpressionValue(hidden, "hide(...)");
      return hidden;
   }

   @Override
   public void start() {
      this.running = true;
      Disposable subscription = this.timerSubscription;
      if (subscription != null) {
         subscription.dispose();
      }

      // Calling subscribe() with no consumer starts the timer; its single value is ignored.
      this.timerSubscription = this.tickObservable.subscribe();
   }

   @Override
   public void stop() {
      this.running = false;
   }

   @Override
   public boolean isRunning() {
      return this.running;
   }

   @Override
   public void emit(TickEvent tickEvent) {
      Intrinsics.checkNotNullParameter(tickEvent, "tickEvent");
      this.stateSubject.onNext(tickEvent);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
